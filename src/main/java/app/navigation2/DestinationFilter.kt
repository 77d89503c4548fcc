/*
 * A predicate that returns true when the entry's destination id is absent from the graph's
 * entriesById; both variant values run the same check.
 */
package app.navigation2

import androidx.navigation.NavBackStackEntry

class DestinationFilter(
    @JvmField val backStackOwner: NavGraph,
    @JvmField val variant: Int
) : Function1<NavBackStackEntry, Boolean> {

    override fun invoke(destination: NavBackStackEntry): Boolean {
        val contains = when (variant) {
            0 -> destination.info.id in backStackOwner.entriesById
            else -> destination.info.id in backStackOwner.entriesById
        }
        return !contains
    }
}
