/*
 * External sales data: nullable url, description and dialog texts, plus a non-null Int method.
 */
package app.ticket2

data class ExternalSiteSalesInfo(
    val url: String?,
    val description: String?,
    val method: Int,
    val dialogTitle: String?,
    val dialogMessage: String?,
)
