/*
 * Success handler for the version fetch: saves and clears caches only when the fetched value
 * differs from the stored one.
 */
package com.vellavio.app.view.service;

import android.text.TextUtils;

import com.b.a.d_2;
import com.vellavio.app.util.AppContextUtil;
import com.vellavio.app.util.PrefsUtil;

import rx.functions.Action1;

class H5VersionUpdateAction implements Action1<String> {
    final CatchService service;
    final String h5Version;

    H5VersionUpdateAction(CatchService service, String h5Version) {
        this.service = service;
        this.h5Version = h5Version;
    }

    @Override
    public void call(String s) {
        // TextUtils.equals treats two nulls as equal, so a null stored value and a null fetch
        // clear nothing.
        if (!TextUtils.equals(h5Version, s)) {
            d_2.a("更新 h5_version = " + s, new Object[0]);
            PrefsUtil.putString(AppContextUtil.getContext(), "h5_info", s);
            service.clearWebCache();
        }
        // The service stops whether or not the version changed.
        service.stopSelf(1);
    }
}
