/*
 * Carries a list of nearby spots found by a search, each with coordinates, name, address,
 * distance, icon type and transport facility details. Coordinates and distance are kept as
 * strings, so any numeric use needs parsing first. The outer response adds its list to
 * BaseResponse's string form but keeps identity equality, while NearestSearchSpot compares and
 * hashes all ten fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetNearestSearchResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    var searchList: List<NearestSearchSpot>? = null

    override fun toString(): String {
        // super.toString() is embedded so BaseResponse's own text appears ahead of the list.
        return "${GetNearestSearchResponse::class.simpleName}(${super.toString()}, searchList=$searchList)"
    }

    class NearestSearchSpot {
        var lat: String? = null

        var lng: String? = null

        var name: String? = null

        var mobPointCd: String? = null

        var trsType: String? = null

        var address: String? = null

        /**
         * distance and iconType are lateinit, so reading either before it is assigned throws
         * UninitializedPropertyAccessException; equals, hashCode and toString all read both, so
         * all three need them set.
         */
        lateinit var distance: String

        lateinit var iconType: String

        var trsFacilityType: String? = null

        var trsFacilityName: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NearestSearchSpot) return false
            if (lat != other.lat) return false
            if (lng != other.lng) return false
            if (name != other.name) return false
            if (mobPointCd != other.mobPointCd) return false
            if (trsType != other.trsType) return false
            if (address != other.address) return false
            if (distance != other.distance) return false
            if (iconType != other.iconType) return false
            if (trsFacilityType != other.trsFacilityType) return false
            if (trsFacilityName != other.trsFacilityName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = lat?.hashCode() ?: 0
            result = 31 * result + (lng?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (mobPointCd?.hashCode() ?: 0)
            result = 31 * result + (trsType?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            // No null fallback is used for these two, because a lateinit String that has been read
            // is never null.
            result = 31 * result + distance.hashCode()
            result = 31 * result + iconType.hashCode()
            result = 31 * result + (trsFacilityType?.hashCode() ?: 0)
            result = 31 * result + (trsFacilityName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NearestSearchSpot(lat=$lat, lng=$lng, name=$name, mobPointCd=$mobPointCd, trsType=$trsType, " +
                "address=$address, distance=$distance, iconType=$iconType, trsFacilityType=$trsFacilityType, " +
                "trsFacilityName=$trsFacilityName)"
        }
    }
}
