/*
 * Gson type-token subclass whose getType keeps the generic Response<TabsResult> type, so tabs.json
 * can be parsed.
 */
package com.vellavio.app.web;

import com.google.gson.reflect.TypeToken;
import com.vellavio.entities.Response;
import com.vellavio.entities.TabsResult;

class TabsTypeToken extends TypeToken<Response<TabsResult>> {

    final WebPresenter presenter;

    TabsTypeToken(WebPresenter presenter) {
        this.presenter = presenter;
    }

}
