package app.ticket2

/**
 * imageUrl is typed Thumbnail and company is Nickname; all fields may be null.
 */
data class PurchasedTicketInfo(
  val ticketCd: Int?,
  val ticketName: String?,
  val imageUrl: Thumbnail?,
  val benefitsText: List<Any?>?,
  val ticketKindInfo: List<TicketKindInfo?>?,
  val company: Nickname?
)
