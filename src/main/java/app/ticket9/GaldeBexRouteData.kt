/*
 * Wraps one GaldeBexRouteList in a type that implements BffData.
 */
package app.ticket9

import app.bff.param.BffData

data class GaldeBexRouteData(
    val galdeBexRouteList: GaldeBexRouteList,
) : BffData
