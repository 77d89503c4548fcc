package app.ticket9

/**
 * Every field is required.
 */
data class ChangeDeviceGaldeBexUsagesList(
    val ticketKey: List<Any>,
    val galdeBexCd: String,
    val applicationId: String,
    val galdeBexName: String,
    val passengerType: String,
    val usagePurpose: String,
    val discount: String,
    val validPeriod: String,
    val imageUrl: String,
    val expireDate: ExpireDate4,
    val isRenewable: Boolean,
) {
    // Uses the schema's type and field names.
    override fun toString(): String =
        "Change_device_commuter_pass_usages_list(ticket_key=$ticketKey, commuter_pass_cd=$galdeBexCd, application_id=$applicationId, commuter_pass_name=$galdeBexName, passenger_type=$passengerType, usage_purpose=$usagePurpose, discount=$discount, valid_period=$validPeriod, image_url=$imageUrl, expire_date=$expireDate, is_renewable=$isRenewable)"
}
