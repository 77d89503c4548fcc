package zallato.`fun`.myroute.view.fragment.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.core2.AnalyticsTracker

/** The map's user events that go to the event log. */
enum class UserEvent { CloseMapLocationBenefitDialog }

/** Logs a user event (the marketing SDK is not in the app, so its tracker records nothing). */
fun Context.pushEvent(nextEvent: UserEvent) = AnalyticsTracker.track(nextEvent.name, null)

/** Opens the app's settings page, where location can be allowed when the platform no longer asks. */
@Suppress("UNUSED_PARAMETER")
fun Fragment.appSettingsMap(permissionLauncher: ActivityResultLauncher<String>) {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
}
