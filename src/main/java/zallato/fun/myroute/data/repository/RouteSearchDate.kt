/*
 * Holds a search time and StopPosition, defaulting to now and DEPARTURE, and parcels both for
 * RouteSearchDateCreator.
 */
package zallato.`fun`.myroute.data.repository

import android.os.Parcel
import android.os.Parcelable

import java.time.OffsetDateTime

import datetime.dateMinuteFormat
import app.route.StopPosition
import app.ticket8.RouteSearchDateCreator

data class RouteSearchDate(
    val date: OffsetDateTime = OffsetDateTime.now(),
    val type: StopPosition = StopPosition.DEPARTURE
) : Parcelable {

    fun dateString(): String = dateMinuteFormat.format(date)

    override fun describeContents() = 0

    /**
     * Date is written as Serializable, then type by enum name, so the creator must read them in
     * that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = RouteSearchDateCreator()
    }
}
