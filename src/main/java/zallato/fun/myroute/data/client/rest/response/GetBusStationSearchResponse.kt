/*
 * Holds a station search result as nested read-only data: each station carries a list of details,
 * and each detail carries a list of destinations. Every field and list may be null, so callers
 * null-check at each level.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetBusStationSearchResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var myStations: List<MyStations>? = null
        private set

    class Destination {
        var direction: String? = null
            private set
        var id: String? = null
            private set
        var name: String? = null
            private set
    }

    class Detail {
        var color: String? = null
            private set
        /**
         * One detail can list several destinations, and this list may be null rather than empty.
         */
        var destinations: List<Destination>? = null
            private set
        var linkId: String? = null
            private set
        var linkName: String? = null
            private set
    }

    class MyStations {
        var addressName: String? = null
            private set
        var details: List<Detail>? = null
            private set
        /**
         * Distance is text, not a number, so sorting or comparing stations by it needs parsing
         * first.
         */
        var distance: String? = null
            private set
        var linkIconFileName: String? = null
            private set
        var nodeId: String? = null
            private set
        var nodeName: String? = null
            private set
        var trsType: String? = null
            private set
    }
}
