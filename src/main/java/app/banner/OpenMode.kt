package app.banner

/** How a banner's link opens. */
enum class OpenMode {
    NONE,
    WEB_VIEW,
    EXTERNAL_BROWSER,
    NATIVE_MODAL,
}
