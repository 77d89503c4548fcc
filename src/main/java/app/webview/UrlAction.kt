package app.webview

/** What the web view screen asks its fragment to do with a URL next. */
sealed interface UrlAction
