/*
 * A URL action that carries a URL and an action string, and compares equal only when both match.
 */
package app.webview

class GoToStampRallyWithPopUp(val url: String, val action: String) : UrlAction {

    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is GoToStampRallyWithPopUp &&
            (url == other.url) &&
            (action == other.action))

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Multiplying by 31 before adding makes swapped field values usually hash differently.
        result = result * 31 + action.hashCode()
        return result
    }

    override fun toString(): String = "GoToStampRallyWithPopUp(url=$url, action=$action)"
}
