package app.banner

/** Where a banner's or a mobility's reservation link opens (the mobility navigator's display methods). */
enum class LinkTarget {
    IN_APP,
    WEB_BROWSER,
    NATIVE_APP,
    WEB_VIEW_LOGIN,
}
