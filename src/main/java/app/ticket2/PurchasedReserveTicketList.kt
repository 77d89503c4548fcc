/*
 * Describes one purchased ticket entry. The fields cd, type, typeDetail, expireDate and ticketKey
 * are required, and every other field may be null.
 */
package app.ticket2

/**
 * ticketKey and purchaseDetails are typed List<Any>, so their element types are not fixed here,
 * and useType and hold may also contain null elements.
 */
data class PurchasedReserveTicketList(
  val cd: Int, 
  val name: String?,
  val type: Int, 
  val typeDetail: Int, 
  val qrFlg: Boolean?,
  val qrType: Int?,
  val company: Company1?,
  val useType: List<UseType1?>?,
  val hold: List<TicketHold?>?,
  val imageUrl: ImageUrl1?,
  val expireDate: ExpireDateInfo,
  val ticketKey: List<Any>,
  val benefitsText: List<Any?>?,
  val purchaseDetails: List<Any>?,
  val usageButton: UsageButton2?,
  val usageButtonControl: UsageButtonControl?,
  val ticketDetailButton: TicketDetailButton1?,
  val purchaseDetailButton: PurchaseDetailButton?,
  val availableStartTime: AvailableStartTime?
)
