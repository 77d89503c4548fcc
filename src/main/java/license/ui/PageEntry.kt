/*
 * Defines a two-pane Scene that shows a list entry and a detail entry together, with the key and
 * earlier entries supplied by the caller.
 */
package license.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene

internal class PageEntry<T : Any>(
  override val key: Any,
  override val previousEntries: List<NavEntry<T>>,
  val listEntry: NavEntry<T>,
  val detailEntry: NavEntry<T>,
) : Scene<T> {
  /**
   * The order matches the Row below: list first, then detail.
   */
  override val entries: List<NavEntry<T>> = listOf(listEntry, detailEntry)

  // Shows the list and the detail entry side by side.
  override val content: @Composable () -> Unit = {
    Row {
      listEntry.Content()
      detailEntry.Content()
    }
  }
}
