package app.ticket.nav

import app.accountsetup.DispatchAction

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
    val purchaseDetails: List<PurchasedTicketDetail>?,
    val isDeviceChanging: Boolean,
    val onPurchaseDetailClick: DispatchAction
)
