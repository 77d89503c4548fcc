/*
 * Models a list of saved stations, where each MyStation holds node and link identifiers, display
 * data and a nested list of Timetable rows. All properties are read-only outside their class, and
 * the nested classes can only be constructed inside their module. MyStation and Timetable give
 * value equality over every field, so comparing two stations also compares their timetables row by
 * row in order. The outer response keeps identity equality. The record count is private and
 * appears only in toString, so outside code cannot compare it with the size of myStations.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetSavedInfoListResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    /**
     * Private with no getter; only toString below reads it.
     */
    private var totalRecord: Int? = null
    /**
     * Null means the list was never set, which differs from an empty list.
     */
    var myStations: List<MyStation>? = null
        private set

    override fun toString(): String {
        return GetSavedInfoListResponse::class.simpleName + "(" +
            super.toString() +
            ", totalRecord=" + totalRecord +
            ", myStations=" + myStations +
            ")"
    }

    class MyStation internal constructor() {
        var id: Int? = null
            private set
        var nodeId: String? = null
            private set
        var nodeName: String? = null
            private set
        var linkId: String? = null
            private set
        var linkName: String? = null
            private set
        var direction: String? = null
            private set
        var trsType: String? = null
            private set
        var color: String? = null
            private set
        var linkIconFileName: String? = null
            private set
        var busLocation: String? = null
            private set
        var timetables: List<Timetable>? = null
            private set
        var displayNo: Int? = null
            private set

        /**
         * Builds the text from all twelve fields in declaration order; the timetable list prints
         * through Timetable.toString.
         */
        override fun toString(): String {
            return "MyStation(" +
                "id=$id, " +
                "nodeId=$nodeId, " +
                "nodeName=$nodeName, " +
                "linkId=$linkId, " +
                "linkName=$linkName, " +
                "direction=$direction, " +
                "trsType=$trsType, " +
                "color=$color, " +
                "linkIconFileName=$linkIconFileName, " +
                "busLocation=$busLocation, " +
                "timetables=" + timetables + ", " +
                "displayNo=" + displayNo +
                ")"
        }

        /**
         * Checks all twelve fields in declaration order and returns at the first mismatch. The
         * timetables check is ordered, so the same rows in another order make two stations
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyStation) return false

            if (id != other.id) return false
            if (nodeId != other.nodeId) return false
            if (nodeName != other.nodeName) return false
            if (linkId != other.linkId) return false
            if (linkName != other.linkName) return false
            if (direction != other.direction) return false
            if (trsType != other.trsType) return false
            if (color != other.color) return false
            if (linkIconFileName != other.linkIconFileName) return false
            if (busLocation != other.busLocation) return false
            if (timetables != other.timetables) return false
            if (displayNo != other.displayNo) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields count as 0. For a station where only id is set, to 3, the result is 3
            // multiplied by 31 eleven times, which wraps around in Int arithmetic, so hash values
            // can be negative.
            var result = id?.hashCode() ?: 0
            result = 31 * result + (nodeId?.hashCode() ?: 0)
            result = 31 * result + (nodeName?.hashCode() ?: 0)
            result = 31 * result + (linkId?.hashCode() ?: 0)
            result = 31 * result + (linkName?.hashCode() ?: 0)
            result = 31 * result + (direction?.hashCode() ?: 0)
            result = 31 * result + (trsType?.hashCode() ?: 0)
            result = 31 * result + (color?.hashCode() ?: 0)
            result = 31 * result + (linkIconFileName?.hashCode() ?: 0)
            result = 31 * result + (busLocation?.hashCode() ?: 0)
            result = 31 * result + (timetables?.hashCode() ?: 0)
            result = 31 * result + (displayNo?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * One timetable row; all five fields are nullable strings.
     */
    class Timetable internal constructor() {
        var operationId: String? = null
            private set
        var time: String? = null
            private set
        var type: String? = null
            private set
        var name: String? = null
            private set
        var color: String? = null
            private set

        /**
         * Value equality over all five fields; MyStation.equals relies on it when comparing
         * timetable lists.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Timetable) return false

            if (operationId != other.operationId) return false
            if (time != other.time) return false
            if (type != other.type) return false
            if (name != other.name) return false
            if (color != other.color) return false

            return true
        }

        override fun hashCode(): Int {
            // Covers the same fields as equals, so equal rows always hash equally.
            var result = operationId?.hashCode() ?: 0
            result = 31 * result + (time?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (color?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Timetable(" +
                "operationId=$operationId, " +
                "time=$time, " +
                "type=$type, " +
                "name=$name, " +
                "color=$color" +
                ")"
        }
    }
}
