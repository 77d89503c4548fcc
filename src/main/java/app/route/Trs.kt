/*
 * Describes one entry of a Route's trsList, every field nullable.
 */
package app.route

import app.banner.TransportType

data class Trs(
    val pointNo: String?,
    val trsType: TransportType?,
    val trsColor: Int?,
    val trsIconNm: String?,
    val stopStationCount: Int?,
)
