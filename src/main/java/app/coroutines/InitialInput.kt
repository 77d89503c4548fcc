/*
 * A URL given at start, titled by the URL string itself.
 */
package app.coroutines

data class InitialInput(val urlString: String) : NamedItem {
    override fun getTitle(): String = urlString
}
