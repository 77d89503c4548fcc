/*
 * Holds the fields of a bicycle reservation reply: ids, a reservation word and time, operator
 * names and icon urls, a passcode with its explanation, usage text, and two nested objects for
 * service details and the start port. CycleServiceInfo holds a guide url and a list of
 * DescriptionInfo fee lines, and StartPortInfo holds one port's location, hours and availability.
 * Every value is a nullable String or nested object with a private setter, so callers can only
 * read it. The nested types compare and hash field by field, where null equals null and hashes as
 * 0.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetDocomoBSBicycleReservedResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var reserveId: String? = null
        private set

    var bikeId: String? = null
        private set

    var reservationWord: String? = null
        private set

    /**
     * Kept as raw text, and nothing here parses it into a date or time.
     */
    var reservedDatetime: String? = null
        private set

    var bikeBizName: String? = null
        private set

    var bikeCSAType: String? = null
        private set

    var bikeCSATypeIconURL: String? = null
        private set

    var onBoardUnitImgURL: String? = null
        private set

    /**
     * Starts null and stays so unless set inside the class, so code reading descriptionInfos must
     * check both levels for null.
     */
    var cycleServiceInfo: CycleServiceInfo? = null
        private set

    var passcode: String? = null
        private set

    var passcodeExplain: String? = null
        private set

    var passcodeHelpUrl: String? = null
        private set

    var startPortInfo: StartPortInfo? = null
        private set

    var howToUse: String? = null
        private set

    var supportId: String? = null
        private set

    class CycleServiceInfo {
        var mobilityGuideUrl: String? = null
            private set

        var descriptionInfos: List<DescriptionInfo>? = null
            private set

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is CycleServiceInfo) return false

            if (mobilityGuideUrl != o.mobilityGuideUrl) return false
            // Compares the fee lines as a list, so order matters: swapping the same two
            // DescriptionInfo items makes two CycleServiceInfo objects unequal.
            if (descriptionInfos != o.descriptionInfos) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mobilityGuideUrl.hashCode()
            result = 31 * result + descriptionInfos.hashCode()
            return result
        }

        override fun toString(): String {
            return "CycleServiceInfo(mobilityGuideUrl=$mobilityGuideUrl" +
                    ", descriptionInfos=$descriptionInfos" +
                    ")"
        }
    }

    /**
     * One fee line, where fee and unit are text, so "100" and "100.0" count as different values in
     * equals.
     */
    class DescriptionInfo {
        var fee: String? = null
            private set

        var description: String? = null
            private set

        var unit: String? = null
            private set

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is DescriptionInfo) return false

            if (fee != o.fee) return false
            if (description != o.description) return false
            if (unit != o.unit) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fee.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + unit.hashCode()
            return result
        }

        override fun toString(): String {
            return "DescriptionInfo(fee=$fee" +
                    ", description=$description" +
                    ", unit=$unit" +
                    ")"
        }
    }

    class StartPortInfo {
        var portId: String? = null
            private set

        var name: String? = null
            private set

        /**
         * Coordinates and distance are strings, so equals compares their text: "35.1" and "35.10"
         * differ even though they name the same number.
         */
        var lat: String? = null
            private set

        var lng: String? = null
            private set

        var address: String? = null
            private set

        var distance: String? = null
            private set

        var openingHours: String? = null
            private set

        var url: String? = null
            private set

        var available: String? = null
            private set

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is StartPortInfo) return false

            if (portId != o.portId) return false
            if (name != o.name) return false
            if (lat != o.lat) return false
            if (lng != o.lng) return false
            if (address != o.address) return false
            if (distance != o.distance) return false
            if (openingHours != o.openingHours) return false
            if (url != o.url) return false
            if (available != o.available) return false

            return true
        }

        /**
         * Folds nine fields in declaration order with multiplier 31, and this field list must stay
         * in step with equals so that equal ports hash alike.
         */
        override fun hashCode(): Int {
            var result = portId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + lat.hashCode()
            result = 31 * result + lng.hashCode()
            result = 31 * result + address.hashCode()
            result = 31 * result + distance.hashCode()
            result = 31 * result + openingHours.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + available.hashCode()
            return result
        }

        override fun toString(): String {
            return "StartPortInfo(portId=$portId" +
                    ", name=$name" +
                    ", lat=$lat" +
                    ", lng=$lng" +
                    ", address=$address" +
                    ", distance=$distance" +
                    ", openingHours=$openingHours" +
                    ", url=$url" +
                    ", available=$available" +
                    ")"
        }
    }

    override fun toString(): String {
        // The output is the class name plus the base class's string, as in
        // "GetDocomoBSBicycleReservedResponse(" + base text + ")", and none of this class's own
        // fields are printed.
        return GetDocomoBSBicycleReservedResponse::class.simpleName +
                "(" + super.toString() +
                ")"
    }
}
