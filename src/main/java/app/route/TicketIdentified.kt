/*
 * Holds several identifying codes, a display flag and an optional list of ids as one value. Equals
 * and hashCode both cover all six fields.
 */
package app.route

class TicketIdentified (
    val areaCode: String?,
    val trsType: String?,
    val bizCompanyCd: String?,
    val ticketType: String?,
    val individualDispFlag: String?,
    val ticketIdList: List<Int>?
) {
    //region generated code

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketIdentified) return false

        if (areaCode != other.areaCode) return false
        if (trsType != other.trsType) return false
        if (bizCompanyCd != other.bizCompanyCd) return false
        if (ticketType != other.ticketType) return false
        // Lists compare by content and order, so [1, 2] and [2, 1] differ even when every other
        // field matches.
        if (ticketIdList != other.ticketIdList) return false
        if (individualDispFlag != other.individualDispFlag) return false

        return true
    }
    override fun hashCode(): Int {
        var result = areaCode?.hashCode() ?: 0
        result = 31 * result + (trsType?.hashCode() ?: 0)
        result = 31 * result + (bizCompanyCd?.hashCode() ?: 0)
        result = 31 * result + (ticketType?.hashCode() ?: 0)
        // The list hashes by its elements, so a change to the underlying list after this object is
        // stored as a key changes its hash.
        result = 31 * result + (ticketIdList?.hashCode() ?: 0)
        result = 31 * result + (individualDispFlag?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "TicketIdentified(areaCode=$areaCode, trsType=$trsType, bizCompanyCd=$bizCompanyCd, ticketType=$ticketType, ticketIdList=$ticketIdList, individualDispFlag=$individualDispFlag)"
    }

    //endregion
}
