/*
 * Describes a nearby spot by its position, name, point code, transport type and distance, and
 * makes it Parcelable by writing each field to a Parcel in constructor order. Its favorite id is
 * the point code, and the companion holds the icon and facility type codes and the CREATOR used to
 * rebuild instances.
 */
package app.spot

import android.os.Parcel
import android.os.Parcelable
import app.banner.TransportType
import app.mycollection.ParcelCreator
import app.rank.Favoritable2

data class NearestSpotInfo(
    val lat: Double,
    val lng: Double,
    val name: String,
    val mobPointCd: String,
    val trsType: TransportType,
    val address: String,
    val distance: Double,
    val iconType: String,
    val trsFacilityType: String,
    val trsFacilityName: String
) : Parcelable, Favoritable2 {
    /**
     * Spots with equal mobPointCd values report equal facilityId values.
     */
    override val facilityId: String
        get() = mobPointCd

    override fun describeContents(): Int = 0
    /**
     * A Parcel stores values without field names, so any reader must take them back in exactly
     * this order. trsType is written as its enum name, so renaming an enum constant changes the
     * written value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeString(name)
        dest.writeString(mobPointCd)
        dest.writeString(trsType.name)
        dest.writeString(address)
        dest.writeDouble(distance)
        dest.writeString(iconType)
        dest.writeString(trsFacilityType)
        dest.writeString(trsFacilityName)
    }

    companion object {
        const val ICON_TYPE_TRAIN = "0"
        const val ICON_TYPE_BUS_STOP = "1"
        const val ICON_TYPE_AIRPLANE = "2"
        const val ICON_TYPE_SHIP = "3"
        const val ICON_TYPE_HA_MO = "4"
        const val ICON_TYPE_CAR_RENTAL = "5"
        const val ICON_TYPE_BICYCLE = "6"
        const val ICON_TYPE_CAR_SHARE = "7"
        const val ICON_TYPE_PIN = "99"
        const val TRS_FACILITY_TYPE_PARKING = "100"
        const val TRS_FACILITY_TYPE_CYCLE_SHARE = "101"
        const val TRS_FACILITY_TYPE_BUS_STOP = "102"
        const val TRS_FACILITY_TYPE_RENTAL_CAR = "103"
        const val TRS_FACILITY_TYPE_CAR_SHARE = "104"
        const val TRS_FACILITY_TYPE_STATION = "105"

        //共通Creatorでの種別番号
        @JvmField
        val CREATOR: Parcelable.Creator<NearestSpotInfo> = ParcelCreator(24)
    }
}
