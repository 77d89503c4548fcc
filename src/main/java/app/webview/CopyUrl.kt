/*
 * A UrlAction that carries one URL for the copy toolbar option.
 */
package app.webview

data class CopyUrl(val url: String) : UrlAction
