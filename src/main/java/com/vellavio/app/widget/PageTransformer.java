/*
 * Callback contract that takes a page view and a float position for that page.
 */
package com.vellavio.app.widget;

import android.view.View;

public interface PageTransformer {
    void transformPage(View page, float position);
}
