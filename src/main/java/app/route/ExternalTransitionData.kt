/*
 * Holds two nullable URL strings, popupUrl and webViewUrl, without checking either.
 */
package app.route

data class ExternalTransitionData(
    val popupUrl: String?,
    val webViewUrl: String?
)
