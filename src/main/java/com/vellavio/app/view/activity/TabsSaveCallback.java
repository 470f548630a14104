/*
 * Takes a string from an Rx stream and, only when it is non-null and non-empty, stores it under
 * the "bottom_tabs" preference key with the welcome activity as context.
 */
package com.vellavio.app.view.activity;

import android.text.TextUtils;

import com.b.a.d_2;
import com.vellavio.app.util.PrefsUtil;

import rx.functions.Action1;

class TabsSaveCallback implements Action1<String> {
    final WelcomeActivity activity;

    TabsSaveCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String s) {
        if (!TextUtils.isEmpty(s)) {
            PrefsUtil.putString(activity, "bottom_tabs", s);
            d_2.a("存上了tabs", new Object[0]);
        }
    }
}
