/*
 * Groups five optional request inputs (section, coordinates, category code and moreFlg) into a
 * value object; unlike the other coordinate holders, its lat and lng may be Absent.
 */
package velratia

import com.apollographql.apollo3.api.Optional

class VelraTiaCalendarRequest(
    val sectionId: Optional<String?>,
    val lat: Optional<String?>,
    val lng: Optional<String?>,
    val categoryCd: Optional<String?>,
    val moreFlg: Optional<String?>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelraTiaCalendarRequest) return false

        if (sectionId != other.sectionId) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (categoryCd != other.categoryCd) return false
        if (moreFlg != other.moreFlg) return false

        return true
    }

    /**
     * The hash starts from sectionId and folds in each following field as 31 * result + hash,
     * matching the set of fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + categoryCd.hashCode()
        result = 31 * result + moreFlg.hashCode()
        return result
    }

    override fun toString(): String {
        return "VelraTiaCalendarRequest(sectionId=$sectionId, lat=$lat, lng=$lng, categoryCd=$categoryCd, moreFlg=$moreFlg)"
    }
}
