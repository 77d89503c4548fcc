/*
 * A URL action that wraps a deep-link URL and is equal to another exactly when the URLs match.
 */
package app.webview

class HandleDeepLink(val url: String) : UrlAction {

    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is HandleDeepLink && url == other.url)

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "HandleDeepLink(url=$url)"
}
