/*
 * Immutable value holder whose five fields may each be null.
 */
package app.model3

data class ExternalSiteInfo(
    val method: Int?,
    val url: String?,
    val buttonLabel: String?,
    val dialogTitle: String?,
    val dialogMessage: String?
)
