/*
 * Holds one route point and flattens it into a Parcel as lat, lng, name, an optional MobInfo block
 * and placeId, the order RoutePlaceCreator reads back.
 */
package zallato.`fun`.myroute.data.repository

import android.os.Parcel
import android.os.Parcelable

/**
 * A place (origin, destination or via point) in a route.
 */
data class RoutePlace(
    val lat: Double,
    val lng: Double,
    val name: String? = null,
    val mobInfo: MobInfo? = null,
    val placeId: String? = null
) : Parcelable {
    data class MobInfo(
        val pointCode: String,
        val trsType: String
    ) : Parcelable {
        override fun describeContents() = 0
        override fun toString() = "Mob(pointCode=$pointCode, trsType=$trsType)"
        /**
         * MobInfoCreator reads these strings in this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.pointCode)
            dest.writeString(this.trsType)
        }

        companion object {
            @JvmField
            val CREATOR = MobInfoCreator()
        }
    }

    /**
     * True only for a non-null place with identical lat, lng and name; mobInfo and placeId are
     * ignored.
     */
    fun conflict(place: RoutePlace?): Boolean =
        if (place == null) false
        else this.lat == place.lat && this.lng == place.lng && this.name == place.name

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(this.lat)
        dest.writeDouble(this.lng)
        dest.writeString(this.name)
        // Writes 0 for no MobInfo, else 1 followed by its two strings, so the reader knows whether
        // to consume them.
        if (this.mobInfo === null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.mobInfo.writeToParcel(dest, flags)
        }
        dest.writeString(this.placeId)
    }

    companion object {
        @JvmField
        val CREATOR = RoutePlaceCreator()
    }
}
