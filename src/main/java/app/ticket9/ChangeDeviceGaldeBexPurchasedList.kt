/*
 * Groups one purchased entry's ticket keys, identifiers, names, validity, image and optional usage
 * and purchase-detail parts into a data class. Equality covers all twelve properties, and toString
 * prints them in declaration order.
 */
package app.ticket9

/**
 * Only usageButton, purchaseDetails and purchaseDetailButton may be null.
 */
data class ChangeDeviceGaldeBexPurchasedList(
    val ticketKey: List<TicketKey>,
    val applicationId: String,
    val galdeBexCd: String,
    val galdeBexName: String,
    val passengerType: String,
    val usagePurpose: String,
    val validPeriod: String,
    val validAt: String,
    val imageUrl: String,
    val usageButton: UsageButton?,
    val purchaseDetails: List<PurchaseDetail2>?,
    val purchaseDetailButton: PurchaseDetailButton?
) {
    /**
     * The printed labels do not match the property names. The class prints as
     * Change_device_commuter_pass_purchased_list, galdeBexCd as commuter_pass_cd and galdeBexName
     * as commuter_pass_name, so searching logs by property name will miss them.
     */
    override fun toString(): String =
        "Change_device_commuter_pass_purchased_list(ticket_key=$ticketKey, application_id=$applicationId, " +
            "commuter_pass_cd=$galdeBexCd, commuter_pass_name=$galdeBexName, " +
            "passenger_type=$passengerType, usage_purpose=$usagePurpose, valid_period=$validPeriod, " +
            "valid_at=$validAt, image_url=$imageUrl, usage_button=$usageButton, " +
            "purchase_details=$purchaseDetails, purchase_detail_button=$purchaseDetailButton)"
}
