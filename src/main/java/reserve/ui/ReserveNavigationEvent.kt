package reserve.ui

import ticket.PortInfo

/** Where the reserve ticket's taps lead (ReserveViewModel's events, which the ticket's fragment follows). */
sealed interface ReserveNavigationEvent {
    /** The reservation's detail, as its history shows it. */
    data class ReservationDetail(val reserveId: String) : ReserveNavigationEvent

    /** The bike share's usage guide page. */
    data class ServiceDetail(val url: String, val bizName: String?) : ReserveNavigationEvent

    /** The company's reserve detail at the reservation's port. */
    data class ReservePort(val port: PortInfo) : ReserveNavigationEvent

    /** The bike is unlocked: the server's message. */
    data class Unlocked(val message: String?) : ReserveNavigationEvent

    /** As a value, the bike reservation confirmation's result once carried out: nothing left to do. */
    companion object : ReserveResult
}
