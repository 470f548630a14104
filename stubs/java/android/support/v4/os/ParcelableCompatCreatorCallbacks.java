// Stand-in for the support library's ParcelableCompatCreatorCallbacks (android.support.v4.os):
// creates a Parcelable from a parcel with a class loader.
package android.support.v4.os;

import android.os.Parcel;

public interface ParcelableCompatCreatorCallbacks<T> {
    T createFromParcel(Parcel in, ClassLoader loader);

    T[] newArray(int size);
}
