package app.webview

/** What a web page's share button offers. */
enum class ShareOption {
    NONE,
    SHARE,
    COPY,
}
