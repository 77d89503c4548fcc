package app.webview

/** The actions that a deep link into the app's web screens names (its `action` argument). */
enum class DeepLinkAction(private val action: String) {
    STAMP_RALLY_APPLICATION("stampRallyApplication");

    fun value(): String = action
}
