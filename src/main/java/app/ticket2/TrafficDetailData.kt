/*
 * Wraps one TrafficDetail as BffData; toString labels the wrapper Data.
 */
package app.ticket2

import app.bff.param.BffData

data class TrafficDetailData(
    val trafficDetail: TrafficDetail
): BffData {
    override fun toString(): String = "Data(trafficDetail=$trafficDetail)"
}
