/*
 * Holds coordinates that must be Present, though their strings may be null, along with an optional
 * sectionId and placeId. equals checks all four fields, and hashCode combines them in the same
 * order, starting from sectionId.
 */
package velratia

import com.apollographql.apollo3.api.Optional

class VelraTiaBasedOnPlaceRequest(
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val sectionId: Optional<String?>,
    val placeId: Optional<String?>
) {
    /**
     * Optional values are compared with their own equals, so Absent and Present(null) count as
     * different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelraTiaBasedOnPlaceRequest) return false

        if (sectionId != other.sectionId) return false
        if (placeId != other.placeId) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + placeId.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        return result
    }

    override fun toString(): String {
        return "VelraTiaBasedOnPlaceRequest(sectionId=$sectionId, placeId=$placeId, lat=$lat, lng=$lng)"
    }
}
