/*
 * Immutable record of eight strings, an ExpireDate, a list of TicketKey12 and a renewable flag,
 * none of them nullable. equals, hashCode and toString all cover the same eleven properties in
 * declaration order.
 */
package app.ticket9

class GaldeBexUsage(
    val ticketKey: List<TicketKey12>,
    val galdeBexCd: String,
    val applicationId: String,
    val galdeBexName: String,
    val passengerType: String,
    val usagePurpose: String,
    val discount: String,
    val validPeriod: String,
    val imageUrl: String,
    val expireDate: ExpireDate,
    val isRenewable: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GaldeBexUsage) return false

        // List equality is element by element and order-sensitive. The same keys in another order
        // make two usages unequal, and each element is compared by TicketKey12's own equals.
        if (ticketKey != other.ticketKey) return false
        if (galdeBexCd != other.galdeBexCd) return false
        if (applicationId != other.applicationId) return false
        if (galdeBexName != other.galdeBexName) return false
        if (passengerType != other.passengerType) return false
        if (usagePurpose != other.usagePurpose) return false
        // discount and validPeriod are compared as plain text, so values written differently count
        // as unequal even if they mean the same.
        if (discount != other.discount) return false
        if (validPeriod != other.validPeriod) return false
        if (imageUrl != other.imageUrl) return false
        if (expireDate != other.expireDate) return false
        if (isRenewable != other.isRenewable) return false

        return true
    }

    /**
     * With no nullable fields, every property feeds the hash directly. The list adds a
     * content-based hash, which keeps the result consistent with the element-wise equals.
     */
    override fun hashCode(): Int {
        var result = ticketKey.hashCode()
        result = 31 * result + galdeBexCd.hashCode()
        result = 31 * result + applicationId.hashCode()
        result = 31 * result + galdeBexName.hashCode()
        result = 31 * result + passengerType.hashCode()
        result = 31 * result + usagePurpose.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + validPeriod.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + expireDate.hashCode()
        result = 31 * result + isRenewable.hashCode()
        return result
    }

    /**
     * Labels such as commuter_pass_cd and commuter_pass_name stand for the galdeBex properties, so
     * search logs under these labels.
     */
    override fun toString(): String =
        "Change_device_commuter_pass_usages_list(" +
            "ticket_key=$ticketKey, " +
            "commuter_pass_cd=$galdeBexCd, " +
            "application_id=$applicationId, " +
            "commuter_pass_name=$galdeBexName, " +
            "passenger_type=$passengerType, " +
            "usage_purpose=$usagePurpose, " +
            "discount=$discount, " +
            "valid_period=$validPeriod, " +
            "image_url=$imageUrl, " +
            "expire_date=$expireDate, " +
            "is_renewable=$isRenewable)"
}
