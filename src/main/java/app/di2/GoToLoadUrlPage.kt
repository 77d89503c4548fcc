/*
 * A StampRallyAction that carries one URL string for a page load.
 */
package app.di2

data class GoToLoadUrlPage(val url: String) : StampRallyAction
