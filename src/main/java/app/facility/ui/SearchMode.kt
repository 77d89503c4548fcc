package app.facility.ui

/** How a list of places is searched. */
enum class SearchMode {
    AREA,
    DISTANCE,
    TICKET_HISTORY,
}
