/*
 * UrlAction variant holding the URL string of a page to load.
 */
package app.webview

data class LoadUrlPage(val url: String) : UrlAction
