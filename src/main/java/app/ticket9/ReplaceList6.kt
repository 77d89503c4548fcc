/*
 * Holds link, url, dialog and bold values, each a nullable string.
 */
package app.ticket9

data class ReplaceList6(
        // string
        val link: String?,
        // string
        val url: String?,
        // string
        val dialog: String?,
        val bold: String?,
)
