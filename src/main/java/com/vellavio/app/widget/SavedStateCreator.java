/*
 * Creator callbacks for SavedState: rebuild one instance from a Parcel with the supplied class
 * loader, and allocate typed arrays of the requested size.
 */
package com.vellavio.app.widget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<SavedState> {

    @Override
    public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
