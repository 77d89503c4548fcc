/*
 * A NavigationAction whose only data is the url string it carries.
 */
package app.navigation5

data class GoToAreaMapWebView(
    val url: String
): NavigationAction
