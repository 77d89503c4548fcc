/*
 * Holds one place's details as a Parcelable value, keeping coordinates as strings and turning them
 * into a map LatLng only when asked. Equality and hashing are written out by hand over every
 * constructor property, including the private favorite flag, so two instances are equal only when
 * all of those fields match. The mutable isFavorite starts from favoriteFlg but is left out of
 * parceling and of equals/hashCode, so changing it never alters identity, and after a parcel round
 * trip it is rebuilt from favoriteFlg.
 */
package zallato.`fun`.myroute.entity

import android.os.Parcelable
import app.category.CategoryTag
import com.google.android.gms.maps.model.LatLng
import app.rank.Favoritable
import app.rank.Favoritable2
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.banner.TransportType

/**
 * Parcelize writes out the primary constructor properties, so later changes to the var fields lat,
 * lng, myRouteTag and trsType are carried through a parcel and also change equality.
 */
@Parcelize
data class PlaceInfo(
    val placeId: String,
    val name: String? = null,
    var lat: String? = null,
    var lng: String? = null,
    val address: String? = null,
    val tel: String? = null,
    val businessHour: String? = null,
    val facilityUrl: String? = null,
    val charge: String? = null,
    val holidayText: String? = null,
    val access: String? = null,
    val rating: String? = null,
    val ratingFloat: Float? = null,
    val distance: String? = null,
    val parkingInfo: String? = null,
    val stayTime: String? = null,
    val referenceSituations: String? = null,
    var myRouteTag: List<CategoryTag> = listOf(CategoryTag.OTHER),
    var trsType: TransportType? = null,
    private val favoriteFlg: Boolean? = false,
    val mobPointCode: String? = null,
    val categoryId: String? = null
) : Parcelable, Favoritable2, Favoritable {

    /**
     * Starts with a same-reference shortcut and a type check, then compares each constructor
     * property in turn and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceInfo) return false

        if (placeId != other.placeId) return false
        if (name != other.name) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (address != other.address) return false
        if (tel != other.tel) return false
        if (businessHour != other.businessHour) return false
        if (facilityUrl != other.facilityUrl) return false
        if (charge != other.charge) return false
        if (holidayText != other.holidayText) return false
        if (access != other.access) return false
        if (rating != other.rating) return false
        if (ratingFloat != other.ratingFloat) return false
        if (distance != other.distance) return false
        if (parkingInfo != other.parkingInfo) return false
        if (stayTime != other.stayTime) return false
        if (referenceSituations != other.referenceSituations) return false
        if (myRouteTag != other.myRouteTag) return false
        if (trsType != other.trsType) return false
        if (favoriteFlg != other.favoriteFlg) return false
        if (mobPointCode != other.mobPointCode) return false
        if (categoryId != other.categoryId) return false

        return true
    }

    /**
     * Folds in the same properties as equals, with multiplier 31, so equal instances always hash
     * alike; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = placeId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (tel?.hashCode() ?: 0)
        result = 31 * result + (businessHour?.hashCode() ?: 0)
        result = 31 * result + (facilityUrl?.hashCode() ?: 0)
        result = 31 * result + (charge?.hashCode() ?: 0)
        result = 31 * result + (holidayText?.hashCode() ?: 0)
        result = 31 * result + (access?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (ratingFloat?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (parkingInfo?.hashCode() ?: 0)
        result = 31 * result + (stayTime?.hashCode() ?: 0)
        result = 31 * result + (referenceSituations?.hashCode() ?: 0)
        // myRouteTag is non-null, so it needs no fallback; a list's hash depends on element order,
        // so the same tags in another order give a different hash.
        result = 31 * result + myRouteTag.hashCode()
        result = 31 * result + (trsType?.hashCode() ?: 0)
        result = 31 * result + (favoriteFlg?.hashCode() ?: 0)
        result = 31 * result + (mobPointCode?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        return result
    }

    val latLng: LatLng? get() = if (lat != null && lng != null) {
        LatLng(lat!!.toDouble(), lng!!.toDouble())
    } else {
        null
    }

    /**
     * Excluded from the parcel, so a restored copy starts again from favoriteFlg, with a null flag
     * giving false.
     */
    @IgnoredOnParcel
    override var isFavorite: Boolean = favoriteFlg ?: false
}
