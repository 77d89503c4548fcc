/*
 * Opens the bike-share guide dialog with its navigation action from the start screen. It turns the
 * ViewPager2 to pages 1 and 2, checking each page's texts, and then clicks the dialog's close
 * button. The dialog's views are found through ShadowDialog.getLatestDialog(), the newest dialog
 * Robolectric has shown.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DocomoBikeGuidDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The bike-share reservation's guide action opens the guide: its pages tell how to unlock, how to lock the bike for a
     * while and how to return it; the close button closes it.
     */
    @Test
    fun theGuidePagesThroughUnlockParkAndReturn() {
        val activity = AppLauncher.start()
        val nav = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        // This is the destination before the guide opens, which closing the guide is expected to
        // restore.
        val shown = nav.currentDestination?.id
        nav.navigate(R.id.action_docomo_bs_reserve_ticket_to_docomo_bike_guide)
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).containsAll(listOf("Ma how to unlock", "The bike's lock opens: take it out of the port.")))
        // The pager is looked up in the latest dialog rather than the activity, because the
        // guide's views belong to the dialog.
        val pager = ShadowDialog.getLatestDialog().findViewById<ViewPager2>(R.id.viewpager)!!
        // Setting currentItem turns the page, and idle() is called before that page's text is
        // read.
        pager.currentItem = 1
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).containsAll(listOf("Ma temporarily part", "Manually lock", "Locking method", "Resume use")))
        pager.currentItem = 2
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).containsAll(listOf("Ma how to return", "Square operation terminal", "Return by ring glows blue", "Return bicycle")))
        // The close button is also found in the latest dialog and clicked directly.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.closeButton)!!.performClick()
        AppLauncher.idle()
        assertEquals(shown, nav.currentDestination?.id)
    }
}
