/*
 * Holds Present coordinates, an optional sectionId and an optional latLngList of any type, plus a
 * sectionManageConditions value that never changes; equals, hashCode and toString cover all five.
 */
package velratia

import com.apollographql.apollo3.api.Optional

/**
 * latLngList defaults to Absent, so callers can omit it and still get an instance equal to one
 * built with Optional.Absent passed explicitly.
 */
class VelraTiaFreeSectionConditionsRequest(
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val sectionId: Optional<String?>,
    val latLngList: Optional<*> = Optional.Absent
) {
    /**
     * Always Absent, so this field adds the same value to every hash and never decides equality.
     */
    val sectionManageConditions: Optional<String?>
        get() = Optional.Absent

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelraTiaFreeSectionConditionsRequest) return false

        if (sectionId != other.sectionId) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (latLngList != other.latLngList) return false
        if (sectionManageConditions != other.sectionManageConditions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + latLngList.hashCode()
        result = 31 * result + sectionManageConditions.hashCode()
        return result
    }

    override fun toString(): String {
        return "VelraTiaFreeSectionConditionsRequest(sectionId=$sectionId, lat=$lat, lng=$lng, latLngList=$latLngList, sectionManageConditions=$sectionManageConditions)"
    }
}
