/*
 * Carries optional departure and arrival time strings for a route request. Gson maps them under
 * departure_time and arrival_time, and they are parceled as two strings in the same order on write
 * and read.
 */
package valtafen.route

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptionalInfo(
    @SerializedName("departure_time")
    val departureTime: String?,
    @SerializedName("arrival_time")
    var arrivalTime: String?,
) : Parcelable {

    override fun toString(): String =
        "ValtaFenOptional(departureTime=$departureTime, arrivalTime=$arrivalTime)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Either value may be null; writeString and readString carry null through, so no presence
        // marker is needed.
        writeString(departureTime)
        writeString(arrivalTime)
    }

    companion object CREATOR : Parcelable.Creator<OptionalInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            OptionalInfo(
                departureTime = readString(),
                arrivalTime = readString(),
            )
        }

        override fun newArray(size: Int): Array<OptionalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
