/*
 * A StampRallyAction that carries the URL string of a deep link.
 */
package app.di2

data class HandleDeepLink(val url: String) : StampRallyAction
