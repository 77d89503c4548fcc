/*
 * Carries one purchased pass record: identifiers and display strings, which are required, plus
 * three optional parts.
 */
package app.ticket9

data class ChangeDeviceGaldeBexPurchasedList2 (
    val ticketKey: List<Any>,
    val applicationId: String,
    val galdeBexCd: String,
    val galdeBexName: String,
    val passengerType: String,
    val usagePurpose: String,
    val validPeriod: String,
    val validAt: String,
    val imageUrl: String,
    val usageButton: UsageButton2?,
    val purchaseDetails: List<PurchaseDetail3>?,
    val purchaseDetailButton: PurchaseDetailButton2?
) {
    /**
     * Prints snake_case keys, and galdeBexCd and galdeBexName appear as commuter_pass_cd and
     * commuter_pass_name. Log searches must use those keys rather than the property names.
     */
    override fun toString(): String =
        "Change_device_commuter_pass_purchased_list(ticket_key=$ticketKey, application_id=$applicationId, " +
            "commuter_pass_cd=$galdeBexCd, commuter_pass_name=$galdeBexName, passenger_type=$passengerType, " +
            "usage_purpose=$usagePurpose, valid_period=$validPeriod, valid_at=$validAt, image_url=$imageUrl, " +
            "usage_button=$usageButton, purchase_details=$purchaseDetails, purchase_detail_button=$purchaseDetailButton)"
}
