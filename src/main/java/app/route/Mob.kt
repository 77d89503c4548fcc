/*
 * Pairs an optional TransportType with a nullable mobBizId string; RouteDetail lists these.
 */
package app.route

import app.banner.TransportType

data class Mob(
    val mobType: TransportType?,
    val mobBizId: String?
)
