package app.ticket.nav

import ticket.ExpireDate

/**
 * Display data for a ticket in use, with separate callbacks for tapping (the pass opens), renewing and device
 * changing, in the order that the ticket list's collector hands them.
 */
data class CPUsingData(
    val title: String,
    val passengerType: String,
    val usagePurpose: String,
    val validPeriod: String,
    val deadline: ExpireDate,
    val imageUrl: String?,
    val isRenewable: Boolean,
    val validationDate: String,
    val isDeviceChanging: Boolean,
    val onClick: () -> Unit,
    val onRenewClick: () -> Unit,
    val onClickDeviceChangingTicket: () -> Unit
)

/** The name the ticket list's collector and the in-use commuter pass card use. */
typealias UsingTicketData = CPUsingData
