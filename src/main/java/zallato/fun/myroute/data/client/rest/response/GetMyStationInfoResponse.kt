/*
 * Holds a list of station entries, each giving a node, a link, a direction, a destination and
 * display data, with value-based equality. The outer response compares and hashes only
 * myStationInfos, so anything held by BaseResponse plays no part in its equals or hashCode. The
 * nested StationInfo compares and hashes all ten of its own fields. The constructor is protected
 * and every field starts null, so values are assigned after construction.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetMyStationInfoResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    /**
     * Null and an empty list are distinct here: equals treats them as unequal, and hashCode gives
     * 0 for null but 1 for an empty list, per the List hash contract.
     */
    var myStationInfos: List<StationInfo>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMyStationInfoResponse) return false
        if (myStationInfos != other.myStationInfos) return false
        return true
    }

    override fun hashCode(): Int {
        return myStationInfos?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetMyStationInfoResponse(myStationInfos=$myStationInfos)"
    }

    class StationInfo {

        var id: Int? = null

        var nodeId: String? = null

        var nodeName: String? = null

        var linkId: String? = null

        var linkName: String? = null

        var direction: String? = null

        var destination: String? = null

        var trsType: String? = null

        var displayNo: Int? = null

        var linkIconFileName: String? = null

        /**
         * Compares fields in declaration order and stops at the first mismatch; the same ten
         * fields feed hashCode, so entries that are equal also hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StationInfo) return false
            if (id != other.id) return false
            if (nodeId != other.nodeId) return false
            if (nodeName != other.nodeName) return false
            if (linkId != other.linkId) return false
            if (linkName != other.linkName) return false
            if (direction != other.direction) return false
            if (destination != other.destination) return false
            if (trsType != other.trsType) return false
            if (displayNo != other.displayNo) return false
            if (linkIconFileName != other.linkIconFileName) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds each field in with the multiplier 31, using 0 for null; with only id = 2 set,
            // the result is 2 × 31^9, wrapped on Int overflow, because nine more steps each
            // multiply by 31 and add 0.
            var result = id?.hashCode() ?: 0
            result = 31 * result + (nodeId?.hashCode() ?: 0)
            result = 31 * result + (nodeName?.hashCode() ?: 0)
            result = 31 * result + (linkId?.hashCode() ?: 0)
            result = 31 * result + (linkName?.hashCode() ?: 0)
            result = 31 * result + (direction?.hashCode() ?: 0)
            result = 31 * result + (destination?.hashCode() ?: 0)
            result = 31 * result + (trsType?.hashCode() ?: 0)
            result = 31 * result + (displayNo?.hashCode() ?: 0)
            result = 31 * result + (linkIconFileName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "StationInfo(id=$id, nodeId=$nodeId, nodeName=$nodeName, linkId=$linkId, linkName=$linkName, " +
                "direction=$direction, destination=$destination, trsType=$trsType, displayNo=$displayNo, " +
                "linkIconFileName=$linkIconFileName)"
        }
    }
}
