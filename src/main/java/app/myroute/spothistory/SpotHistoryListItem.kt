/*
 * Renders one of three search buttons inside a lazy list item, chosen by variant, each wired to a
 * LocationSearchAction built from the same listener.
 */
package app.myroute.spothistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import widgets.SearchButtons

class SpotHistoryListItem(
    val listener: SearchButtonListener?,
    val variant: Int,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Variant 1 maps to action code 2, and any variant other than 0 or 1 maps to code 1. Each
        // action is re-created only when listener changes.
        when (variant) {
            0 -> SearchButtons.Primary(remember(listener) { LocationSearchAction(listener, 0) })
            1 -> SearchButtons.Secondary(remember(listener) { LocationSearchAction(listener, 2) })
            else -> SearchButtons.Tertiary(remember(listener) { LocationSearchAction(listener, 1) })
        }
    }
}
