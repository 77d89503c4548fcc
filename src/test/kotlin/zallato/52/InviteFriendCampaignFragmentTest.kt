/*
 * Covers the friend referral campaign screen. One test reaches it from my page's row, checks its
 * tickets and follows the notes link. The other navigates straight to it with a campaign code the
 * server refuses. Both tests set activity first; the navController getter reads it on every use.
 */
package zallato.`52`

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteFriendCampaignFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Assigned at the start of each test. Reading it earlier throws
     * UninitializedPropertyAccessException, and so does any navController access made before that.
     */
    private lateinit var activity: Activity

    /**
     * Uses the first NavHostFragment among the activity's fragments. first() throws if there is
     * none.
     */
    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** My page's friend referral (the server's running campaign) opens the campaign with the tickets it offers; its notes link opens the notes. */
    @Test
    fun theReferralRowOpensTheCampaignsTicketsAndItsNotes() {
        activity = AppLauncher.start()
        // Selecting the bottom navigation item switches to the my page tab before the row is
        // tapped.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma refer friend")
        assertEquals(R.id.mypageInviteFriend, navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        // The list of visible text is passed as the failure message, so a failed check shows what
        // was on screen.
        assertTrue(text.toString(), text.containsAll(listOf("Ma otoku friend img text", "Metro 24-hour ticket", "Bay cruise", "Adult 600yen", "Adult 1,200yen")))
        AppLauncher.tap(activity, "Precaution")
        assertEquals(R.id.inviteFriendCampaignNotesFragment, navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).contains("One code per friend."))
    }

    /** A campaign the server refuses shows the header with no tickets. */
    @Test
    fun aRefusedCampaignShowsNoTickets() {
        activity = AppLauncher.start()
        // Skips my page and passes campaignCd 99 directly as the navigation argument.
        navController.navigate(R.id.mypageInviteFriend, bundleOf("campaignCd" to 99))
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), "Ma otoku friend img text" in text)
        // No ticket prices appear: no visible string starts with "Adult ".
        assertFalse(text.toString(), text.any { it.startsWith("Adult ") })
    }
}
