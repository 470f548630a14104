/*
 * Callback contract that receives two bn values in one accept call.
 */
package com.vellavio.app.widget;

import android.support.v4.i.bn;

interface PairCallback {
    void accept(bn o, bn p);
}
