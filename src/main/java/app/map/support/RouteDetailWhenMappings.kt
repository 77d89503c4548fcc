package app.map.support

import zallato.`fun`.myroute.data.entity.common.BizCompany

/**
 * The when-mapping table of RouteDetailUtils.handleRoutePoint's company cases (1-16). No file gives which company
 * takes which case, so every company maps to 0 and takes the else branch.
 */
object RouteDetailWhenMappings {
    @JvmField
    val `$SwitchMap$zallato$fun$myroute$data$entity$common$BizCompany` = IntArray(BizCompany.entries.size)
}
