package zallato.`fun`.myroute.view.fragment.benefit.myticket.history

/** The ticket history tabs: the payments and the ticket uses. */
enum class TimetableFilter {
    PAYMENT_HISTORY,
    TICKET_USAGE_HISTORY,
}
