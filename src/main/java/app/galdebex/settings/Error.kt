/*
 * A settings dialog state with a title and an optional message.
 */
package app.galdebex.settings

data class Error(
    val title: String,
    val message: String?
) : SettingsDialog
