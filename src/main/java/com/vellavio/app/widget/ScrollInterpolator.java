/*
 * Ease-out curve mapping t in [0,1] to (t-1)^5+1.
 */
package com.vellavio.app.widget;

import android.view.animation.Interpolator;

/**
 * Interpolator defining the animation curve
 */
final class ScrollInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        // Example: t 0.5 becomes -0.5, and -0.03125+1 gives 0.96875.
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
