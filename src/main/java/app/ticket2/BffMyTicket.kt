/*
 * Holds one my-ticket result: a procCode, an optional msg, a device-change flag and several
 * ticket, commuter pass, reservation and usage lists.
 */
package app.ticket2

/**
 * Every list may be null; usingTicketList and purchasedReserveTicketList may also contain null
 * elements, and two Boolean flags sit beside purchasedReserveTicketList and usageInfos.
 */
data class BffMyTicket(
    val procCode: String,
    val msg: String?,
    val is_device_changing: Boolean,
    val ticket_change_device_notification: CyroTixDeviceNotification?,
    val commuter_pass_applications: List<GaldeBexApplication>?,
    val commuter_pass_usages: List<GaldeBexUsage>?,
    val commuter_pass_purchased: List<GaldeBexPurchased>?,
    val usingTicketList: List<UsingTicketList?>?,
    val purchasedReserveTicketNgFlg: Boolean,
    val purchasedReserveTicketList: List<PurchasedReserveTicketList?>?,
    val usageInfosNgFlg: Boolean,
    val usageInfos: List<BikeReservation>?,
    val sectionManageInfoList: List<SectionPurchaseInfo>?
)
