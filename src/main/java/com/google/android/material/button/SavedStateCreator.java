/*
 * Rebuilds MaterialButton.SavedState from a Parcel for the Parcelable framework; the overload
 * without a class loader passes null, and newArray returns a SavedState array of the requested
 * length.
 */
package com.google.android.material.button;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new MaterialButton.SavedState(parcel, classLoader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MaterialButton.SavedState(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MaterialButton.SavedState[i];
    }
}
