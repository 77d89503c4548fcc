/*
 * Models the stop stations of a route section, together with route and point numbers that stay
 * private. Those two numbers have no getters, yet they take part in equals, hashCode and toString.
 * As a result, two responses with the same stations but different numbers are unequal.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetRouteSectionStopStationResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    private var routeNo: String? = null
    private var pointNo: String? = null
    var stopStationList: List<Station>? = null
        private set

    class Station internal constructor() {
        var name: String? = null
            private set

        override fun toString() = "Station(name=" + name + ")"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Station) return false

            if (name != other.name) return false

            return true
        }

        /**
         * A null name hashes to 0, which matches equals, where two null names compare equal.
         */
        override fun hashCode() = name?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetRouteSectionStopStationResponse) return false

        if (routeNo != other.routeNo) return false
        if (pointNo != other.pointNo) return false
        // Compares the station lists in order through Station.equals, so reordered stations make
        // the responses unequal.
        if (stopStationList != other.stopStationList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = routeNo?.hashCode() ?: 0
        result = 31 * result + (pointNo?.hashCode() ?: 0)
        result = 31 * result + (stopStationList?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "GetRouteSectionStopStationResponse(" +
            "routeNo=$routeNo, pointNo=$pointNo, stopStationList=$stopStationList" +
            ")"
}
