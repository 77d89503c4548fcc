/*
 * Rebuilds a ResPair from a Parcel by reading two ints, filling the first argument first.
 */
package app.map2

import android.os.Parcel
import android.os.Parcelable

class RangeCreator : Parcelable.Creator<MapPinItem.ResPair>
{
    override fun createFromParcel(parcel: Parcel) = MapPinItem.ResPair(parcel.readInt(), parcel.readInt())

    override fun newArray(size: Int) = arrayOfNulls<MapPinItem.ResPair>(size)
}
