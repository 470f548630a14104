/*
 * UI-thread task that reads the stored result JSON and passes it to the page's get_token_callback
 * function through a javascript: URL.
 */
package com.vellavio.app.view.activity;

import com.vellavio.app.storage.SessionStore;

class TokenCallbackRunnable implements Runnable {
    final BaseActivity activity;

    TokenCallbackRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String token = SessionStore.getResultJson();
        // Escape for use inside a single-quoted JavaScript string
        if (token != null) {
            // Backslashes are doubled before quotes are escaped, so the backslash added before a
            // quote is not doubled again: a\'b becomes a\\\'b.
            token = token.replace("\\", "\\\\").replace("'", "\\'");
        }

        activity.getWebView().loadUrl("javascript:get_token_callback('" + token + "')");
    }
}
