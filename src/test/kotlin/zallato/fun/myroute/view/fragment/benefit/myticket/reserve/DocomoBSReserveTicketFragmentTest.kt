package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve

import AppLauncher
import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.navigation.args.ActionGlobalToDocomoBSReserveTicketFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.client.android.Intents
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class DocomoBSReserveTicketFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private fun host(activity: Activity): NavHostFragment =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

    private fun controller(activity: Activity): NavController = host(activity).navController

    /** Logs the user in, with the camera allowed, and opens the ticket of reservation B20003 as my tickets' card does. */
    private fun openTicket(): Activity {
        val activity = AppLauncher.start()
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        controller(activity).navigate(ActionGlobalToDocomoBSReserveTicketFragment("B20003"))
        AppLauncher.idle()
        return activity
    }

    /** Scans [code] as the bike's QR code: the scan button, then the scanner's answer. */
    private fun scan(activity: Activity, code: String) {
        AppLauncher.tap(activity, "Scan the bike's QR code")
        val scanner = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code))
        AppLauncher.idle()
    }

    /**
     * The reserved bike's QR code unlocks it: the ticket shows it in use, and my tickets' card of the bike in use opens
     * its ticket again (company, port, bike, passcode), whose reservation detail opens the reservation's history detail.
     */
    @Test
    fun theReservedBikesCodeUnlocksItAndMyTicketsOpensItsTicket() {
        val activity = openTicket()
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Bike Share Tokyo", "Station Front Port", "BK-003", "4821")))
        scan(activity, "BK-003")
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("The bike is unlocked.", "In use")))
        AppLauncher.tap(activity, "OK")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit my ticket (3)")
        AppLauncher.tap(activity, "Station Front Port")
        assertEquals(R.id.docomoBSReserveTicketFragment, controller(activity).currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Bike Share Tokyo", "In use", "Station Front Port", "BK-003", "4821")))
        AppLauncher.tap(activity, "Ma reservation detail")
        assertEquals(R.id.docomoBSReserveHistoryDetailFragment, controller(activity).currentDestination?.id)
    }

    /** A scanned code that isn't the reserved bike's unlocks nothing: the unlock is refused and the ticket stays as it was. */
    @Test
    fun anotherBikesCodeIsRefused() {
        val activity = openTicket()
        val before = AppLauncher.visibleText(activity)
        scan(activity, "BK-002")
        val fragment = host(activity).childFragmentManager.primaryNavigationFragment as DocomoBSReserveTicketFragment
        assertNotNull(fragment.viewModel.errorFlow.value)
        assertEquals(before, AppLauncher.visibleText(activity))
    }
}
