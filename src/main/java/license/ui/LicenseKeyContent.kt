/*
 * Supplies the detail content for a LicenseDetailKey, passing its index and a back action that
 * drops the top navigator entry, or does nothing if the list is empty.
 */
package license.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import screens.NavigationIcon

internal fun LicenseKeyContent(
  provider: SessionHolder,
  navigator: SnapshotStateList<Any>,
): @Composable (LicenseDetailKey) -> Unit = { key ->
  NavigationIcon(
    key.index,
    provider,
    { navigator.removeLastOrNull() },
  )
}
