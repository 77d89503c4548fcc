/*
 * Holds a starting coordinate and an optional name, which Gson maps from the latitude, longitude
 * and point_name keys and which Android can pass between components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order.
 */
package valtafen.route

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeparturePoint(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("point_name")
    val pointName: String? = null,
) : Parcelable {

    override fun toString(): String =
        "ValtaFenDeparture(latitude=$latitude, longitude=$longitude, pointName=$pointName)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(latitude)
        writeDouble(longitude)
        // writeString accepts null, so a missing name comes back as null without any presence
        // marker.
        writeString(pointName)
    }

    companion object CREATOR : Parcelable.Creator<DeparturePoint> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DeparturePoint(
                latitude = readDouble(),
                longitude = readDouble(),
                pointName = readString(),
            )
        }

        override fun newArray(size: Int): Array<DeparturePoint?> {
            return arrayOfNulls(size)
        }
    }
}
