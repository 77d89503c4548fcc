/*
 * Checks the rating popup that the home opens on start once popup_shown is set, for a satisfied
 * rating and for a skip. openHomeWithPopupDue sets the default locale to Japan, clears the
 * walk-through flag and writes popup_shown before start. The locale saved when the test instance
 * is built is restored after each test, so the changed default does not leak into other tests.
 */
package zallato.`fun`.myroute.view.fragment.spot

import AppLauncher
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreference
import java.util.Locale
import jp.co.toyota.myroute.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InAppReviewDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * JUnit 4 builds a new instance for each test, so this holds the default locale from before
     * that test's change.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun openHomeWithPopupDue(): FragmentActivity {
        Locale.setDefault(Locale.JAPAN)
        AppPreference().isGoToWalkThroughPage = false
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("popup_shown", true).apply()
        return AppLauncher.start() as FragmentActivity
    }

    /** A start after the popup was earned shows the rating popup on the home; a satisfied rating thanks the user and arms the store review. */
    @Test
    fun theHomeOffersTheRatingPopupAndASatisfiedRatingArmsTheReview() {
        val activity = openHomeWithPopupDue()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.inAppReviewDialog, host.navController.currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The popup's buttons are ordinary Views in the dialog's window, so they are found by id
        // there; requireViewById throws if one is missing.
        dialog.requireViewById<Button>(R.id.review_satisfied).performClick()
        AppLauncher.idle()
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.review_button_group).visibility)
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.review_thanks).visibility)
        // The default false makes the check fail unless the satisfied path wrote
        // show_in_app_review as true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("show_in_app_review", false))
    }

    /** Skipping the popup counts a skip and closes it back to the home. */
    @Test
    fun aSkipIsCountedAndClosesThePopup() {
        val activity = openHomeWithPopupDue()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        ShadowDialog.getLatestDialog().window!!.decorView.requireViewById<Button>(R.id.review_close).performClick()
        AppLauncher.idle()
        assertEquals(R.id.spotFragmentRenewal, host.navController.currentDestination?.id)
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // The default 0 means a missing key fails the check; the first skip must read exactly 1.
        assertEquals(1, prefs.getInt("skip_count", 0))
        // The default true makes a missing key fail; the skip must write false.
        assertFalse(prefs.getBoolean("restart_show_popup", true))
    }
}
