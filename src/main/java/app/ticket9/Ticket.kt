package app.ticket9

/**
 * Most collections here are nullable, but ticket_key and usage_history_info are non-null
 * ArrayLists. List<*> elements are untyped, so callers must check element types before use.
 */
data class Ticket(
    val cd: Int,
    val application_id: String?,
    val company: CompanyDetail?,
    val type: Int,
    val type_detail: Int,
    val qr_flg: Boolean,
    val qr_type: Int,
    val name: String,
    val available_number: List<*>?,
    val image_url: ImageUrls?,
    val image_background_color: String?,
    val produce_ticket: List<*>?,
    val expire_date: ExpireDate3,
    val available_area: AvailableArea?,
    val service_detail: ServiceDetail2?,
    val notice: List<*>?,
    val about_this_pass: List<*>?,
    val purchase_info: List<*>?,
    val usage_info: List<*>?,
    val refund_info: List<*>?,
    val privacy_policies: List<*>?,
    val show_used_watermark: Boolean,
    val facility_usage_info: FacilityUsageInfo?,
    val coupon_list: List<*>?,
    val spot_list: List<*>?,
    val catalog_list: List<*>?,
    val ticket_key: ArrayList<*>,
    val usage_history_info: ArrayList<*>,
    val qr_ticket_infos: List<*>?,
)
