/*
 * Holds the numeric id returned when station info is added, with value equality defined on that id
 * alone.
 */
package zallato.`fun`.myroute.data.client.rest.response

class AddMyStationInfoResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var id: Int? = null
        private set

    /**
     * Compares only id and ignores the inherited status fields, so two responses with different
     * procCode but the same id are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddMyStationInfoResponse) return false

        if (id != other.id) return false

        return true
    }

    /**
     * A null id hashes to 0, which matches equals treating two null ids as equal.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AddMyStationInfoResponse(id=$id)"
    }
}
