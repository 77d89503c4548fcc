/*
 * A taxi company's code, name and group, plus its thumbnail, web, app and store URIs.
 */
package app.ticket5

import java.net.URI

data class TaxiCompany(
    val code: String,
    val name: String,
    val group: String?,
    val thumbnail: URI,
    val uri: URI?,
    val appUri: URI?,
    val store: URI?,
)
