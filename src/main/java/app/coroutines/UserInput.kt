/*
 * A NamedItem holding a URL string, which also serves as its title.
 */
package app.coroutines

data class UserInput(val urlString: String) : NamedItem {
    override fun getTitle(): String = urlString
}
