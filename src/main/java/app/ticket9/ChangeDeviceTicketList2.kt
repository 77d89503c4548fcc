/*
 * Describes one ticket entry as plain data; equality compares all nine fields in declaration
 * order, and the hash folds the same fields together with a multiplier of 31.
 */
package app.ticket9

data class ChangeDeviceTicketList2(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val hold: List<Hold5?>?,
    val imageUrl: Thumbnail2?,
    val expireDate: ExpireDate5,
    val ticketKey: List<Any>,
    val benefitsText: List<BenefitsText3?>?
) {
    override fun toString(): String {
        // The printed form uses snake_case labels such as type_detail and image_url rather than
        // the property names.
        return "Change_device_ticket_list(cd=$cd, name=$name, type=$type, type_detail=$typeDetail, hold=$hold, image_url=$imageUrl, expire_date=$expireDate, ticket_key=$ticketKey, benefits_text=$benefitsText)"
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null; for example, cd=2 with name=null gives 31*2+0 = 62
        // after the second step.
        var result = cd
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + typeDetail
        result = 31 * result + (hold?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + expireDate.hashCode()
        result = 31 * result + ticketKey.hashCode()
        result = 31 * result + (benefitsText?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeDeviceTicketList2) return false

        if (cd != other.cd) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (typeDetail != other.typeDetail) return false
        if (hold != other.hold) return false
        if (imageUrl != other.imageUrl) return false
        if (expireDate != other.expireDate) return false
        // ticketKey is a List<Any>, so whether two lists match depends on each element's own
        // equals.
        if (ticketKey != other.ticketKey) return false
        if (benefitsText != other.benefitsText) return false

        return true
    }
}
