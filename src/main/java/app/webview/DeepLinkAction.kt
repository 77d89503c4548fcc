package app.webview

/** The actions that a deep link into the app's web screens names (its `action` argument). */
enum class DeepLinkAction(private val action: String) {
    STAMP_RALLY_APPLICATION("stampRallyApplication"),
    STAMP_RALLY_CHECK_IN("stampRallyCheckIn"),
    MEMO("memo"),
    UPBOND("upbond");

    fun value(): String = action
}
