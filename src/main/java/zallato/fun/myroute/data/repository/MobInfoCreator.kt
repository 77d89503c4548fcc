/*
 * Parcel factory that turns parcel data back into RoutePlace.MobInfo values.
 */
package zallato.`fun`.myroute.data.repository

import android.os.Parcel
import android.os.Parcelable

class MobInfoCreator : Parcelable.Creator<RoutePlace.MobInfo> {
    /**
     * Either string read back as null makes the !! throw.
     */
    override fun createFromParcel(parcel: Parcel): RoutePlace.MobInfo =
        RoutePlace.MobInfo(parcel.readString()!!, parcel.readString()!!)
    override fun newArray(size: Int): Array<RoutePlace.MobInfo?> = arrayOfNulls(size)
}
