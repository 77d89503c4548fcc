/*
 * Holds a bus operation status result: company and station codes, a list of station coordinates
 * and a list of per-bus timing entries, all readable by callers but not assignable by them, and
 * null until set.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetBusOperationStatusResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var companyCode: String? = null
        private set
    var depStationCode: String? = null
        private set
    var desStationCode: String? = null
        private set
    var myStationNode: List<MyStationNode>? = null
        private set
    var info: List<Information>? = null
        private set

    /**
     * Latitude and longitude are kept as text, so callers must parse them before any numeric use.
     */
    data class MyStationNode(
        val lat: String?,
        val lng: String?,
    )

    data class Information(
        val startTime: String?,
        val name: String?,
        val situation: String?,
        val location: String?,
        val nextTime: String?,
        val nextBusName: String?,
        val nextBusSituation: String?,
        val nextBusLocation: String?,
    )
}
