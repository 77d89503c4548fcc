/*
 * Robolectric test that opens the reserve detail screen through a global navigation action with a
 * share company and a position but no mobility. It then checks the texts shown and the intent that
 * the reserve button starts. The companion's class-level setup serves the app once before the
 * test. The test starts its own activity and takes the nav controller from the first
 * NavHostFragment.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve

import AppLauncher
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.ActionGlobalToReserveTicketDetailFragment
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zallato.`fun`.myroute.data.entity.common.BizCompany

@RunWith(RobolectricTestRunner::class)
class ReserveTicketDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The reserve callback's call (a share company and a position, no mobility) finds the company's mobility among
     * the area's reservable ones and shows it; its reserve button opens the company's own app.
     */
    @Test
    fun theCompanysMobilityIsFoundAndReservedInItsApp() {
        // The preference is written before the app starts, so that the launch already reads it.
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val controller = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        // The null first argument leaves the screen to find the mobility from the company and the
        // latitude and longitude strings.
        controller.navigate(ActionGlobalToReserveTicketDetailFragment(null, BizCompany.DOCOMO_BIKE_SHARE, "35.681", "139.767"))
        AppLauncher.idle()
        assertEquals(R.id.reserveTicketDetailFragment, controller.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Bike Share Tokyo", "Bicycles from ports across the city", "Fee 165 30 minutes")))
        AppLauncher.tap(activity, "Reserve a bicycle")
        // Robolectric records each intent that an activity starts, and this returns the next
        // unread one, or null if nothing was started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // Only the action and the scheme are compared, so the rest of the URI may change without
        // failing the test.
        assertEquals("ykh", started.data?.scheme)
    }
}
