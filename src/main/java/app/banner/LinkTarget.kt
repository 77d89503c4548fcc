package app.banner

/** Where a banner's link leads. */
enum class LinkTarget {
    IN_APP,
}
