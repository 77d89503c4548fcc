/*
 * Models a place-search response: an inherited base part plus a nullable list of PoiList entries,
 * each a flat record of nine nullable strings. Every property has a private setter, so outside
 * code can only read values, and neither class has a public constructor. PoiList gives value
 * equality with a matching hash over all nine fields. The outer class overrides neither, so it
 * keeps identity equality.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetPoiSearchResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    /**
     * Null means the list was never set, which is a different state from an empty list, so callers
     * must handle both.
     */
    var poiList: List<PoiList>? = null
        private set

    /**
     * Appends the list after the base class's text; a null list prints as "null".
     */
    override fun toString() = GetPoiSearchResponse::class.simpleName + "(" + super.toString() + ", poiList=" + poiList + ")"

    class PoiList internal constructor() {

        var lat: String? = null
            private set
        var lng: String? = null
            private set
        var name: String? = null
            private set
        var address: String? = null
            private set
        var mobPointCd: String? = null
            private set
        var trsType: String? = null
            private set
        var distance: String? = null
            private set
        var iconType: String? = null
            private set
        var trsFacilityType: String? = null
            private set

        override fun toString() = "PoiList(lat=$lat, lng=$lng, name=$name, address=$address, mobPointCd=$mobPointCd, trsType=$trsType, distance=$distance, iconType=$iconType, trsFacilityType=$trsFacilityType)"

        /**
         * Equal only when every field matches, with null equal to null; fields compare as strings,
         * so "35.0" and "35" are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PoiList) return false

            if (lat != other.lat) return false
            if (lng != other.lng) return false
            if (name != other.name) return false
            if (address != other.address) return false
            if (mobPointCd != other.mobPointCd) return false
            if (trsType != other.trsType) return false
            if (distance != other.distance) return false
            if (iconType != other.iconType) return false
            if (trsFacilityType != other.trsFacilityType) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in the same order as equals, counting null as 0, so equal entries
            // always hash equally.
            var result = lat?.hashCode() ?: 0
            result = 31 * result + (lng?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            result = 31 * result + (mobPointCd?.hashCode() ?: 0)
            result = 31 * result + (trsType?.hashCode() ?: 0)
            result = 31 * result + (distance?.hashCode() ?: 0)
            result = 31 * result + (iconType?.hashCode() ?: 0)
            result = 31 * result + (trsFacilityType?.hashCode() ?: 0)
            return result
        }
    }
}
