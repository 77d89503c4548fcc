package app.compat.view

import app.route.RoutePoint
import zallato.`fun`.myroute.data.entity.common.Mobility

/** The route detail's reservation mobility of a route point, as FacilityMapper.toMobility builds a facility's. */
object ViewCompatHelper {
    fun toMobility(point: RoutePoint): Mobility = Mobility(
        bizCompanyCd = point.mobBizId ?: "",
        bizName = point.trsName ?: "",
        reserveUrl = point.resrvUrl ?: "",
        mobPointCd = point.mobPointCd,
        lat = point.lat?.toString(),
        lng = point.lng?.toString()
    )
}
