/*
 * Tests the common reservation detail of a mobility company, opened by
 * MobilityNavigator.navigateToBizCompany with a Mobility built in the test. It checks the fields
 * shown on screen. It then checks the intents that Robolectric records when the guide footer and
 * the reserve button are tapped.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve

import AppLauncher
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.banner.DescriptionInfo2
import app.banner.LinkTarget
import app.content.MobilityNavigator
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zallato.`fun`.myroute.data.entity.common.Mobility

@RunWith(RobolectricTestRunner::class)
class ReserveCommonDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * A company outside the share companies opens the common detail (MobilityNavigator.navigateToBizCompany): it shows
     * the mobility with its fees and, below its notes, the guide; the footer opens the guide page and the reserve
     * button the company's reservation page.
     */
    @Test
    fun aTaxiOpensTheCommonDetailWithItsGuideAndReservation() {
        // Cleared before AppLauncher.start, so the walkthrough flag is already off when the
        // activity starts.
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val taxi = Mobility(
            bizCompanyCd = "TXI", bizName = "City Taxi", description = "Taxis to the door, booked in advance",
            reserveDisplayMethod = LinkTarget.WEB_BROWSER, reserveBtnText = "Book a taxi", reserveUrl = "https://reserve.example/TXI",
            mobilityGuideText = "How to book", mobilityGuideUrl = "https://guide.example/TXI", notes = "Booked taxis wait five minutes",
            descriptionInfos = listOf(DescriptionInfo2(fee = "500", description = "Fee", unit = "first kilometre")),
        )
        MobilityNavigator.navigateToBizCompany(host.requireView(), taxi)
        AppLauncher.idle()
        assertEquals(R.id.reserveCommonDetailFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        // "Fee 500 first kilometre" joins the DescriptionInfo2's description, fee and unit, in
        // that order.
        assertTrue(text.toString(), text.containsAll(listOf("City Taxi", "Taxis to the door, booked in advance", "Fee 500 first kilometre", "Usage guide")))
        AppLauncher.tap(activity, "Usage guide")
        AppLauncher.idle()
        // nextStartedActivity removes the intent it returns from Robolectric's queue of started
        // activities, so the later call sees the reserve intent, not this guide one.
        assertEquals("https://guide.example/TXI", shadowOf(activity).nextStartedActivity.dataString)
        AppLauncher.tap(activity, "Book a taxi")
        val reserve = shadowOf(activity).nextStartedActivity
        // With reserveDisplayMethod set to WEB_BROWSER, the reserve button sends an ACTION_VIEW
        // intent whose data is reserveUrl.
        assertEquals(Intent.ACTION_VIEW, reserve.action)
        assertEquals("https://reserve.example/TXI", reserve.dataString)
    }
}
