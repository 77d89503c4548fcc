/*
 * Carries request inputs as a value object that is compared, hashed and printed over all of its
 * fields: coordinates that must be Present, an optional sectionId, and a latLngList of any
 * Optional type.
 */
package velratia

import com.apollographql.apollo3.api.Optional

class VelraTiaAroundRequest(
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val sectionId: Optional<String?>,
    val latLngList: Optional<*>
) {
    /**
     * The getter returns Optional.Absent every time, so contentId takes part in equals and
     * hashCode but never tells two instances apart.
     */
    val contentId: Optional<String?>
        get() = Optional.Absent

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelraTiaAroundRequest) return false

        if (sectionId != other.sectionId) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (contentId != other.contentId) return false
        if (latLngList != other.latLngList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + latLngList.hashCode()
        return result
    }

    override fun toString(): String {
        return "VelraTiaAroundRequest(sectionId=$sectionId, lat=$lat, lng=$lng, contentId=$contentId, latLngList=$latLngList)"
    }
}
