package app.facility.ui

/** What a section's right button shows. */
enum class ListMode {
    NOT_DATA,
    SEE_MORE,
    MAP_SEARCH,
}
