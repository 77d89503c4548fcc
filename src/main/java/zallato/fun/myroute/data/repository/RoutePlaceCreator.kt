/*
 * Rebuilds RoutePlace from a parcel, mirroring RoutePlace.writeToParcel.
 */
package zallato.`fun`.myroute.data.repository

import android.os.Parcel
import android.os.Parcelable

class RoutePlaceCreator : Parcelable.Creator<RoutePlace> {
    /**
     * Arguments read the parcel left to right, so the flag precedes MobInfo's strings and placeId
     * comes last.
     */
    override fun createFromParcel(parcel: Parcel): RoutePlace = RoutePlace(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RoutePlace.MobInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun newArray(size: Int): Array<RoutePlace?> = arrayOfNulls(size)
}
