/*
 * Supplies the list-screen content for a LicenseListKey entry, with the back action wired to
 * finishing the activity.
 */
package license.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import screens.LicensesScreen

/**
 * The key is ignored, and a row click appends LicenseDetailKey(index) to navigator, which makes it
 * the top entry.
 */
internal fun LicenseDialogContent(
  licenseProvider: SessionHolder,
  licenseName: String,
  activity: Activity,
  showBack: Boolean,
  navigator: SnapshotStateList<Any>,
): @Composable (LicenseListKey) -> Unit = {
  LicensesScreen(
    licenseProvider,
    licenseName,
    { activity.finish() },
    { index: Int -> navigator.add(LicenseDetailKey(index)) },
    showBack,
  )
}
