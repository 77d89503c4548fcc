package app.ticket2

/**
 * cd, type, type_detail, is_device_changing, expire_date and ticket_key can never be null; every
 * other field may be.
 */
data class UsingTicketList(
 val cd: Int,
 val name: String?,
 val type: Int,
 val type_detail: Int,
 val qr_flg: Boolean?,
 val qr_type: Int?,
 val is_device_changing: Boolean,
 val company:   Company11?,
 val use_type: List<Any>?,
 val hold: List<Any>?,
 val image_url: ImageUrl7?,
 val expire_date: ExpireDate1,
 val ticket_key: ArrayList<Any>,
 val benefits_text: List<Any>?,
 val purchase_details: List<Any>?,
 val usage_button: UsageButton1?,
 val ticket_detail_button: TicketDetailButton?,
 val purchase_detail_button: PurchaseDetailButton1?
)
