/*
 * Holds a section's name, layout pattern and optional list of VelraTiaContentInfo4 items. Equality
 * compares all three, and the list is compared element by element through List equality. A null
 * list and an empty list are treated as different values.
 */
package app.ticket2

import androidx.camera.core.impl.e_2
import app.compose.search.GeneralUtils

class SectionManageInfoList6(
    val sectionName: String?,
    val layoutPattern: String?,
    val velraTiaContentInfo: List<VelraTiaContentInfo4>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionManageInfoList6) return false

        if (sectionName != other.sectionName) return false
        if (layoutPattern != other.layoutPattern) return false
        if (velraTiaContentInfo != other.velraTiaContentInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionName?.hashCode() ?: 0
        result = 31 * result + (layoutPattern?.hashCode() ?: 0)
        // A null list adds 0, but an empty list hashes to 1. Example: with both strings null, an
        // empty list gives 0*31+0 = 0, then 0*31+1 = 1, while a null list gives 0.
        result = 31 * result + (velraTiaContentInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return GeneralUtils.appendListAndString(
            e_2.p("SectionManageInfoList(sectionName=", sectionName, ", layoutPattern=", layoutPattern, ", velraTiaContentInfo="),
            velraTiaContentInfo,
            ")"
        )
    }
}
