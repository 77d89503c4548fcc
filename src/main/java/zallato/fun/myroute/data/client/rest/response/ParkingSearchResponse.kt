/*
 * Holds the result of a parking search as a list of Parking entries. The response's toString,
 * equals and hashCode all work only through that list. List equality and list hashing in turn call
 * Parking's own equals and hashCode on each element, in list order. As a result, two responses
 * match only when their entries match one by one as text.
 */
package zallato.`fun`.myroute.data.client.rest.response

/**
 * Equality and hashing consider parkingList only. Responses with the same list but different base
 * values are equal, and toString omits the base values.
 */
class ParkingSearchResponse protected  constructor() :
    BaseResponse(null, null, null, null, null) {
    /**
     * Private and never assigned in the shown code, so it stays null unless set from inside this
     * class; outside code sees it only through toString, equals and hashCode.
     */
    private var parkingList: List<Parking>? = null

    override fun toString(): String {
        // A null list prints as "null"; otherwise each entry is printed through Parking.toString.
        return "ParkingSearchResponse(parkingList=" + parkingList + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParkingSearchResponse) return false
        // Two null lists are equal, and null never equals a non-null list; two non-null lists must
        // have the same size and order, and each pair of entries must pass Parking.equals.
        return parkingList == other.parkingList
    }

    /**
     * Equal lists give equal hashes because List.hashCode folds each Parking.hashCode in order.
     */
    override fun hashCode(): Int {
        // A null list hashes to 0, consistent with equals treating two null lists as equal.
        return parkingList?.hashCode() ?: 0
    }

    /**
     * Every value is a non-null String, including coordinates, prices and distance. Comparison is
     * textual, so "1.0" and "1.00" differ.
     */
    class Parking(
        private val parkingNo: String,
        private val name: String,
        private val url: String,
        private val lat: String,
        private val lng: String,
        private val distance: String,
        private val startTime: String,
        private val endTime: String,
        private val priceDay: String,
        private val priceTime: String,
        private val timeUnit: String,
        private val available: String,
        private val prParkingDiscountAmount: String
    ) {
        override fun toString(): String {
            return "Parking(" +
                "parkingNo=" + parkingNo + ", " +
                "name=" + name + ", " +
                "url=" + url + ", " +
                "lat=" + lat + ", " +
                "lng=" + lng + ", " +
                "distance=" + distance + ", " +
                "startTime=" + startTime + ", " +
                "endTime=" + endTime + ", " +
                "priceDay=" + priceDay + ", " +
                "priceTime=" + priceTime + ", " +
                "timeUnit=" + timeUnit + ", " +
                "available=" + available + ", " +
                "prParkingDiscountAmount=" + prParkingDiscountAmount + ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Parking) return false
            // Checks stop at the first differing field, so the order of checks changes only how
            // much work is done, never the result.
            if (parkingNo != other.parkingNo) return false
            if (name != other.name) return false
            if (url != other.url) return false
            if (lat != other.lat) return false
            if (lng != other.lng) return false
            if (distance != other.distance) return false
            if (startTime != other.startTime) return false
            if (endTime != other.endTime) return false
            if (priceDay != other.priceDay) return false
            if (priceTime != other.priceTime) return false
            if (timeUnit != other.timeUnit) return false
            if (available != other.available) return false
            return prParkingDiscountAmount == other.prParkingDiscountAmount
        }

        /**
         * Folds fields in the same order equals checks them. Every field that decides equality
         * also feeds the hash.
         */
        override fun hashCode(): Int {
            // Example: if parkingNo hashes to 2 and name hashes to 5, the result is 31*2+5 = 67
            // before url is folded in. Overflow wraps silently.
            var result = parkingNo.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + lat.hashCode()
            result = 31 * result + lng.hashCode()
            result = 31 * result + distance.hashCode()
            result = 31 * result + startTime.hashCode()
            result = 31 * result + endTime.hashCode()
            result = 31 * result + priceDay.hashCode()
            result = 31 * result + priceTime.hashCode()
            result = 31 * result + timeUnit.hashCode()
            result = 31 * result + available.hashCode()
            result = 31 * result + prParkingDiscountAmount.hashCode()
            return result
        }
    }
}
