/*
 * Holds the bus location list and an API error flag. Unlike most other responses here, its
 * constructor is public and busLocationList has a public setter, so code outside the class can
 * replace the list. Each entry has the bus's number, coordinates as strings, terminal,
 * destination, stop names, departure time and status; several other values are private with no
 * getters.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetBusLocationInfoResponse : BaseResponse(null, null, null, null, null) {
    var apiErrFlg: String? = null
        private set
    /**
     * Nullable, so a caller has to handle a missing list as well as an empty one.
     */
    var busLocationList: List<BusLocationList>? = null

    /**
     * Latitude and longitude are kept as strings, so a caller has to parse them before using them
     * as numbers.
     */
    class BusLocationList {
        var busNo: String? = null
            private set
        /** The bus's position in the route's order of buses; the repository sorts the list by it. */
        var curNo: String? = null
            private set
        var lng: String? = null
            private set
        var lat: String? = null
            private set
        var terminal: String? = null
            private set
        var destination: String? = null
            private set
        /**
         * Private with no getter, like desOnTime, requestTime, desArriveTime and passBusStop, so
         * these values appear in no accessor.
         */
        private val via: String? = null
        var desBusStopName: String? = null
            private set
        var depBusStopName: String? = null
            private set
        private val desOnTime: String? = null
        var depOnTime: String? = null
            private set
        private val requestTime: String? = null
        var terminalNumber: String? = null
            private set
        private val desArriveTime: String? = null
        var bizName: String? = null
            private set
        var location: String? = null
            private set
        private val passBusStop: String? = null
        var situation: String? = null
            private set
    }
}
