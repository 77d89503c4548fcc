/*
 * Immutable value pairing a view event name with its title.
 */
package app.analytics4

data class KarteViewData(
    val viewEventName: String, val title: String
) {
}
