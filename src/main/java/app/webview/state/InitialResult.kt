package app.webview.state

/** Nothing loaded yet: the screen shows it as loading. */
object InitialResult : ViewState
