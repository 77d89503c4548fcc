/*
 * A route result entry that holds only an ad unit ID string.
 */
package app.route.search

data class AdItem(
    val adUnitId: String
) : RouteResultBase()
