/*
 * Checks the my-spot registration dialog opened through the global navigation action. The dialog
 * shows its prompt, and tapping Register sends a fragment result under the registration key and
 * closes the dialog.
 */
package zallato.`66`

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.ActionGlobalToMySpotRegistrationDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.view.fragment.map.SearchResult

@RunWith(RobolectricTestRunner::class)
class MySpotRegistrationDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun registeringAnswersTheRegistrationKeyAndCloses() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Records only that the listener ran; the result bundle's content is not checked.
        var answered = false
        // The listener sits on the nav host's child fragment manager with the activity as
        // lifecycle owner, so answered flips only if the result is set on that manager under this
        // exact key.
        host.childFragmentManager.setFragmentResultListener("RESULT_KEY_MY_SPOT_REGISTRATION", activity) { _, _ -> answered = true }
        // As the map does for the spot it offers to register (MainMapCollector, mode 3)
        host.navController.navigate(ActionGlobalToMySpotRegistrationDialog(SearchResult.RoutePlaceResult(RoutePlace(35.68, 139.76, "Harbor Park"))))
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Register this place as my spot?", "Register")))

        AppLauncher.tap(activity, "Register")
        assertTrue(answered)
        // ShadowDialog.getLatestDialog() gives the last dialog Robolectric saw created; that it is
        // no longer showing means the tap closed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
