package app.ticket9

/**
 * Most collections here are nullable, but ticket_key and usage_history_info are non-null
 * lists. List<*> elements are untyped, so callers must check element types before use.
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
    val available_number: List<AvailableNumber?>?,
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
    val coupon_list: List<CouponList2?>?,
    val spot_list: List<SpotList?>?,
    val catalog_list: List<CatalogList?>?,
    val ticket_key: List<Any>,
    val usage_history_info: List<UsageHistoryInfo>,
    val qr_ticket_infos: List<Any>?,
)
