/*
 * Has the same fields as ExternalSiteInfo2: method code, url, button label and dialog texts.
 */
package app.ticket2

data class ExternalSiteInfo4(
    val method: Int?,
    val url: String?,
    val buttonLabel: String?,
    val dialogTitle: String?,
    val dialogMessage: String?,
)
