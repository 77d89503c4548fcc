/*
 * Converts a map facility into a mobility entry, replacing each null text field with an empty
 * string and passing the display method and coordinates through unchanged.
 */
package app.ui7

import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.map.Facility

object FacilityMapper {

    const val ZERO = 0

    fun toMobility(facility: Facility): Mobility {
        return Mobility(
            bizCompanyCd = facility.mobBizId ?: "",
            bizName = facility.bizName ?: "",
            reserveUrl = facility.reserveUrl ?: "",
            reserveDisplayMethod = facility.reserveDisplayMethod,
            mobPointCd = facility.mobPointCd ?: "",
            urlScheme = facility.urlScheme ?: "",
            storeUrl = facility.storeUrl ?: "",
            lat = facility.lat,
            lng = facility.lng
        )
    }
}
