package app.ticket2

/**
 * Only procCode is non-null; every other field may be absent from the response.
 */
data class BffReasonableTop(
  val procCode: String,
  val msg: String?,
  val regionList: List<Any?>?,
  val childCategories: List<Any?>?,
  val ticketNotice: TicketNotice3?,
  val trafficCategory: List<Any?>?,
  val sectionManageInfoList: List<Any?>?,
)
