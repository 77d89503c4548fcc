/*
 * Models a route-line response: a total distance and a list of Points, each with its own number,
 * distance and list of LatLng coordinate pairs held as strings. Properties are read-only from
 * outside. Equality is value-based at all three levels and nests, so comparing two responses
 * compares their point lists element by element, and each Point compares its polyList by LatLng
 * values. Base-class state plays no part in the outer equals, hashCode or toString.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetPolylineResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    var totalDistance: String? = null
        private set
    var pointList: List<Point>? = null
        private set

    /**
     * Prints only the two fields of this class, not the base part.
     */
    override fun toString() = "GetPolylineResponse(totalDistance=" + totalDistance + ", pointList=" + pointList + ")"

    class Point {
        var pointNo: String? = null
            private set
        var distance: String? = null
            private set
        var polyList: List<LatLng>? = null
            private set

        class LatLng {
            var lat: String? = null
                private set
            var lng: String? = null
                private set

            override fun toString() = "LatLng(lat=$lat, lng=$lng)"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LatLng) return false

                if (lat != other.lat) return false
                if (lng != other.lng) return false

                return true
            }

            override fun hashCode(): Int {
                // A pair with lat null and lng "a" hashes to 31 * 0 + 97 = 97.
                var result = lat?.hashCode() ?: 0
                result = 31 * result + (lng?.hashCode() ?: 0)
                return result
            }
        }

        override fun toString() = "Point(pointNo=${pointNo}, distance=${distance}, polyList=${polyList})"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Point) return false

            if (pointNo != other.pointNo) return false
            if (distance != other.distance) return false
            // List equality is ordered, so the same coordinates in another order make two Points
            // unequal.
            if (polyList != other.polyList) return false

            return true
        }

        override fun hashCode(): Int {
            var result = pointNo?.hashCode() ?: 0
            result = 31 * result + (distance?.hashCode() ?: 0)
            result = 31 * result + (polyList?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Two responses whose base values differ still compare equal when these two fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPolylineResponse) return false

        if (totalDistance != other.totalDistance) return false
        if (pointList != other.pointList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalDistance?.hashCode() ?: 0
        result = 31 * result + (pointList?.hashCode() ?: 0)
        return result
    }
}
