/*
 * Parcelable record of a pager's selected position on top of the View base state. writeToParcel
 * writes the base state and then the position, and the Parcel constructor reads them in that same
 * order, so the two must change together. CREATOR hands all work to SavedStateCreator, passing a
 * null class loader when none is given.
 */
package com.vellavio.app.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved instance state of a {@link MyViewPager}: its current position.
 */
public class SavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        private final SavedStateCreator callbacks = new SavedStateCreator();

        @Override
        public SavedState createFromParcel(Parcel source, ClassLoader loader) {
            return callbacks.createFromParcel(source, loader);
        }

        @Override
        public SavedState createFromParcel(Parcel source) {
            return callbacks.createFromParcel(source, null);
        }

        @Override
        public SavedState[] newArray(int size) {
            return callbacks.newArray(size);
        }
    };

    int position;

    SavedState(Parcelable superState) {
        super(superState);
    }

    SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        position = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(position);
    }
}
