/*
 * A settings action to move on, carrying a pass code and a price.
 */
package app.galdebex.settings

data class NavigateNext(
    val passCode: String,
    val price: Int
) : SettingsAction
