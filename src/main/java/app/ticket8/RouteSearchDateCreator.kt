package app.ticket8

import android.os.Parcel
import android.os.Parcelable
import app.route.StopPosition
import java.time.OffsetDateTime
import zallato.`fun`.myroute.data.repository.RouteSearchDate

/** Reads a RouteSearchDate in the order that its writeToParcel writes it: the date, then the type's name. */
class RouteSearchDateCreator : Parcelable.Creator<RouteSearchDate> {
    override fun createFromParcel(parcel: Parcel): RouteSearchDate =
        RouteSearchDate(parcel.readSerializable() as OffsetDateTime, StopPosition.valueOf(parcel.readString()!!))

    override fun newArray(size: Int): Array<RouteSearchDate?> = arrayOfNulls(size)
}
