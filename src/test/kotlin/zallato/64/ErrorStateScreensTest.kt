/*
 * Covers the screens the main activity opens when an API failure reaches its handlers. failWith
 * throws an exception from a coroutine in the activity's lifecycleScope and returns the visible
 * text. The network tests call errorHandlerModel.reportError directly instead. Each test checks
 * the destination that opens, its text, and that its button leads to the tickets or back.
 */
package zallato.`64`

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import jp.co.toyota.myroute.R
import java.io.IOException
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.myroute.shared.api.exception.SystemMaintenanceException
import zallato.myroute.shared.api.exception.UpdateRequiredException

/** The app's error states: what an API call's failure, left to the activity's handlers, opens. */
@RunWith(RobolectricTestRunner::class)
class ErrorStateScreensTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity
    /**
     * Reads activity each time, so it works only after a test has started the app.
     */
    private val navController: NavController
        get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** The tickets opened (over them may stand the dialog that they open themselves: the mode's alert, the login). */
    private fun assertTicketsOpened() =
        assertTrue(navController.currentBackStack.value.any { it.destination.id == R.id.myTicketFragment })

    /** Starts the app and lets a coroutine of the activity fail with [error], as a failed API call does. */
    private fun failWith(error: Exception): List<String> {
        // Starts the app first so the coroutine runs in this activity's scope. The exception is
        // left uncaught in lifecycleScope, and the text is read after idle.
        activity = AppLauncher.start()
        (activity as MainActivity).lifecycleScope.launch { throw error }
        AppLauncher.idle()
        return AppLauncher.visibleText(activity)
    }

    @Test
    fun maintenanceOpensTheMaintenanceScreenWithTheServersNotice() {
        // The exception's three strings are expected back as the screen's text.
        val text = failWith(SystemMaintenanceException("Maintenance", "Back soon", "2026-12-31 06:00"))
        assertEquals(R.id.systemMaintenanceFragment, navController.currentDestination?.id)
        assertTrue(text.toString(), text.containsAll(listOf("Maintenance", "Back soon", "2026-12-31 06:00")))
        // The tickets stay usable: its button opens them.
        AppLauncher.tap(activity, "チケットを確認する")
        // The tickets only need to be on the back stack, since a dialog they open may stand above
        // them.
        assertTicketsOpened()
    }

    @Test
    fun anUpdateRequiredAnswerOpensTheUpdateScreen() {
        // UpdateRequiredException leads to the update screen with its fixed title and body.
        val text = failWith(UpdateRequiredException(message = "update"))
        assertEquals(R.id.update_required, navController.currentDestination?.id)
        assertTrue(text.toString(), text.containsAll(listOf("Update required title", "Update required body")))
        AppLauncher.tap(activity, "場所確認画面へ")
        assertTicketsOpened()
    }

    @Test
    fun aNetworkFailureOpensTheNetworkErrorOnceAndRetryGoesBack() {
        activity = AppLauncher.start()
        // Records the screen before the failure, which Retry is expected to return to.
        val before = navController.currentDestination?.id
        val errorHandler = (activity as MainActivity).errorHandlerModel
        // The error is reported straight to the activity's handler model, without a coroutine.
        errorHandler.reportError(IOException("unreachable"))
        AppLauncher.idle()
        assertEquals(R.id.networkErrorFragment, navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Network error title", "Common retry")))
        // A second failure while it shows opens no second one.
        errorHandler.reportError(IOException("unreachable"))
        AppLauncher.idle()
        // One Retry returning to before shows a single error screen was pushed. With two pushed,
        // one Retry would land on the first network error.
        AppLauncher.tap(activity, "Common retry")
        assertEquals(before, navController.currentDestination?.id)
    }

    @Test
    fun theNetworkErrorsTicketButtonOpensTheTickets() {
        // Starts fresh so that the network error is the only screen pushed.
        activity = AppLauncher.start()
        (activity as MainActivity).errorHandlerModel.reportError(IOException("unreachable"))
        AppLauncher.idle()
        // Tapped by its label; the tickets then must be on the back stack.
        AppLauncher.tap(activity, "Network error open my ticket")
        assertTicketsOpened()
    }
}
