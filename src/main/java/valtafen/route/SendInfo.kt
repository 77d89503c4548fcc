/*
 * Bundles a client name, an optional departure, a list of destinations and optional timing info
 * into one request that Gson maps by the annotated keys and that travels through an Android
 * Parcel. writeToParcel delegates to each nested type's own writeToParcel on the same parcel, and
 * createFromParcel calls the matching CREATOR for each, so the nested layouts are spliced in line.
 * Each nullable part is prefixed by a 0/1 marker.
 */
package valtafen.route

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SendInfo(
    @SerializedName("client_name")
    val clientName: String,
    @SerializedName("departure")
    val departure: DeparturePoint? = null,
    @SerializedName("destination")
    val destination: List<DestinationPoint>,
    @SerializedName("optional")
    val optional: OptionalInfo? = null,
) : Parcelable {

    override fun toString(): String =
        "ValtaFenSendInfo(clientName=$clientName, departure=$departure, destination=$destination" +
            ", optional=$optional)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(clientName)
        if (departure == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested fields follow the marker directly, so the reader calls
            // DeparturePoint.createFromParcel right after seeing 1.
            departure.writeToParcel(dest, flags)
        }
        // List size, then each element
        writeInt(destination.size)
        destination.forEach { it.writeToParcel(dest, flags) }
        if (optional == null) {
            writeInt(0)
        } else {
            writeInt(1)
            optional.writeToParcel(dest, flags)
        }
        Unit
    }

    companion object CREATOR : Parcelable.Creator<SendInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SendInfo(
                clientName = readString()!!,
                departure = if (readInt() == 1) {
                    DeparturePoint.createFromParcel(parcel)
                } else {
                    null
                },
                destination = List(readInt()) { DestinationPoint.createFromParcel(parcel) },
                optional = if (readInt() == 1) {
                    OptionalInfo.createFromParcel(parcel)
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<SendInfo?> {
            return arrayOfNulls(size)
        }
    }
}
