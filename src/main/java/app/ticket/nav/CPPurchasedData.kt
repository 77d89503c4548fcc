package app.ticket.nav

import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail


/**
 * Display data for a purchased ticket; image, button text and purchase details are optional.
 */
data class CPPurchasedData(
    val title: String,
    val passengerType: String,
    val usagePurpose: String,
    val validPeriod: String,
    val startDate: String,
    val imageUrl: String?,
    val startButtonText: String?,
    val purchaseDetailText: String?,
    val purchaseDetails: List<PurchaseDetail>?,
    val isDeviceChanging: Boolean,
    val onPurchaseDetailClick: () -> Unit
)

/** The name the ticket list's collector and the purchased commuter pass card use. */
typealias PurchasedTicketData = CPPurchasedData
