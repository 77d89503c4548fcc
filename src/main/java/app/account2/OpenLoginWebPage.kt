/*
 * Holds the URL of the login web page to open.
 */
package app.account2

data class OpenLoginWebPage(
    val url: String
)
