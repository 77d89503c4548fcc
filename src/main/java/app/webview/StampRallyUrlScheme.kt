package app.webview

/** The stamp rally page's actions that the common web view returns to when the app can't go on (`action=` in its URL). */
enum class StampRallyUrlScheme(val action: String) {
    START("startStampRally"),
    APPLICATION("stampRallyApplication"),
}
