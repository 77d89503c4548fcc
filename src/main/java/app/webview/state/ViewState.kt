package app.webview.state

/** The web view's load result. */
sealed interface ViewState
