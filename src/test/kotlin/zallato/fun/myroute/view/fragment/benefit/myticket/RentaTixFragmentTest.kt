package zallato.`fun`.myroute.view.fragment.benefit.myticket

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RentaTixFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** My page's buy-later row opens the list. */
    private fun buyLater(): FragmentActivity {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        AppLauncher.open(activity, "myPageFragment")
        AppLauncher.tap(activity, "Ma buy use later")
        assertEquals(R.id.rentaTixFragment, destination(activity))
        return activity
    }

    private fun destination(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.currentDestination?.id

    /** The list shows the saved tickets (with their companies) and a gone content's notice; a ticket opens its detail. */
    @Test
    fun myPagesRowListsTheSavedItemsAndATicketOpensItsDetail() {
        val activity = buyLater()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Bay cruise", "Harbor Line", "Deleted content page")))
        AppLauncher.tap(activity, "Bay cruise")
        assertEquals(R.id.ticketDetailFragment, destination(activity))
    }

    /**
     * In edit mode the checked items are counted; the trash asks with that count, and its delete removes them from the
     * server's list, leaving edit mode.
     */
    @Test
    fun theCheckedItemsAreRemovedAfterTheConfirmation() {
        val activity = buyLater()
        AppLauncher.tap(activity, "Edit")
        AppLauncher.tap(activity, "Bus day pass")
        AppLauncher.tap(activity, "Station Plaza free coffee")
        assertTrue("Buy later edit count select: 2" in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Dialog delete button")
        assertTrue("Delete count format: 2" in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Dialog delete button")
        val text = AppLauncher.visibleText(activity)
        assertFalse(text.toString(), "Bus day pass" in text || "Station Plaza free coffee" in text)
        assertTrue(text.toString(), text.containsAll(listOf("Bay cruise", "Edit")))
    }
}
