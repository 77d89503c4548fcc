/*
 * Describes one route stop: coordinates, optional name, transportation and cost strings, and three
 * nullable Boolean flags, with Gson keys given by the annotations. It flattens itself into an
 * Android Parcel as two doubles, three strings, and then one or two ints for each flag.
 * createFromParcel reads back exactly this sequence, so any change to field order in one method
 * must be mirrored in the other, or later reads land on the wrong values.
 */
package valtafen.route

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DestinationPoint(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("point_name")
    val pointName: String? = null,
    @SerializedName("trasportation")
    val trasportation: String? = null,
    @SerializedName("cost")
    val cost: String? = null,
    @SerializedName("smart_ic_flag")
    val smartIcFlag: Boolean? = null,
    @SerializedName("ferry_use_flag")
    val ferryUseflag: Boolean? = null,
    @SerializedName("narrowroad_use_flag")
    val narrowRoadUseFlag: Boolean? = null,
) : Parcelable {

    override fun toString(): String =
        "ValtaFenDestination(latitude=$latitude, longitude=$longitude, pointName=$pointName" +
            ", trasportation=$trasportation, cost=$cost, smartIcFlag=$smartIcFlag" +
            ", ferryUseflag=$ferryUseflag, narrowRoadUseFlag=$narrowRoadUseFlag)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(latitude)
        writeDouble(longitude)
        writeString(pointName)
        writeString(trasportation)
        writeString(cost)
        // Nullable flags: presence marker first, then the value
        if (smartIcFlag == null) {
            // For smartIcFlag = false this writes 1 then 0; for null it writes only 0, so the
            // reader must not consume a second int.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (smartIcFlag) 1 else 0)
        }
        if (ferryUseflag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (ferryUseflag) 1 else 0)
        }
        if (narrowRoadUseFlag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (narrowRoadUseFlag) 1 else 0)
        }
        // Makes the with block's result Unit, matching the override's return type.
        Unit
    }

    companion object CREATOR : Parcelable.Creator<DestinationPoint> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Named arguments are evaluated in the order written here, so this list order is the
            // read order and must match writeToParcel.
            DestinationPoint(
                latitude = readDouble(),
                longitude = readDouble(),
                pointName = readString(),
                trasportation = readString(),
                cost = readString(),
                smartIcFlag = if (readInt() == 1) {
                    // This value is read only after a presence marker of 1, mirroring the two-int
                    // write.
                    readInt() == 1
                } else {
                    null
                },
                ferryUseflag = if (readInt() == 1) {
                    readInt() == 1
                } else {
                    null
                },
                narrowRoadUseFlag = if (readInt() == 1) {
                    readInt() == 1
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<DestinationPoint?> {
            return arrayOfNulls(size)
        }
    }
}
