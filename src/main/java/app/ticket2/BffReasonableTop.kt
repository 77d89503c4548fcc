/*
 * Holds one response: procCode is the only required field. Every list may be null, and
 * childCategories and trafficCategory may also contain null entries.
 */
package app.ticket2

data class BffReasonableTop(
  val procCode: String,
  val msg: String?,
  val regionList: List<RegionList>?,
  val childCategories: List<ChildCategory?>?,
  val ticketNotice: TicketNotice3?,
  val trafficCategory: List<TrafficCategory?>?,
  val sectionManageInfoList: List<SectionManageInfoList7>?,
)
