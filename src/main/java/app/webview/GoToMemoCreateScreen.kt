/*
 * A URL action that carries one URL; two instances are equal exactly when their URLs are equal.
 */
package app.webview

class GoToMemoCreateScreen(val url: String) : UrlAction {

    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is GoToMemoCreateScreen && url == other.url)

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "GoToMemoCreateScreen(url=$url)"
}
