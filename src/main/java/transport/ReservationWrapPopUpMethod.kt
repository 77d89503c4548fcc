package transport

/** How a route point's single reservation entry opens (RouteDetailFragment.onReserveClick's three branches). */
enum class ReservationWrapPopUpMethod {
    CALENDER,
    PSA_PAGE,
    DIALOG_BASED_NAVIGATION_METHOD,
}
