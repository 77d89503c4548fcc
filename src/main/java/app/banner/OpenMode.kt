package app.banner

/** How a banner's link opens. */
enum class OpenMode {
    NONE,
    WEB_VIEW,
    EXTERNAL_BROWSER,
    NATIVE_MODAL,
    ;

    companion object {
        /** A banner's transition pattern as the server sends it: 1 web view, 2 external browser, 3 native modal. */
        fun parseOpenMode(value: String?): OpenMode = when (value) {
            "1" -> WEB_VIEW
            "2" -> EXTERNAL_BROWSER
            "3" -> NATIVE_MODAL
            else -> NONE
        }
    }
}
