package app.ticket2

/**
 * cd, type, typeDetail, isDeviceChanging, expireDate and ticketKey can never be null; every
 * other field may be.
 */
data class UsingTicketList(
 val cd: Int,
 val name: String?,
 val type: Int,
 val typeDetail: Int,
 val qr_flg: Boolean?,
 val qrType: Int?,
 val isDeviceChanging: Boolean,
 val company:   Company11?,
 val useType: List<UseTypeEntry?>?,
 val hold: List<TicketHold?>?,
 val imageUrl: ImageUrl7?,
 val expireDate: ExpireDate1,
 val ticketKey: List<Any>,
 val benefitsText: List<Any?>?,
 val purchaseDetails: List<Any>?,
 val usageButton: UsageButton2?,
 val ticketDetailButton: TicketDetailButton?,
 val purchaseDetailButton: PurchaseDetailButton1?
)
