/*
 * Tests the image preview as the memo detail opens it. open() starts the app, stores the starting
 * destination in opener, navigates with an initial URL and a URL array, and returns the pager
 * view. The tests check paging from the tapped image with one indicator tab per page, close
 * returning to opener, and a single image hiding the indicator.
 */
package zallato.`67`

import AppLauncher
import android.app.Activity
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.memo.creation.ActionMemoDetailFragmentToImagePreviewFragment
import com.google.android.material.tabs.TabLayout
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImagePreviewFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity
    /**
     * Null until open() runs; afterwards it holds the destination shown before the preview, so
     * close can be checked against it.
     */
    private var opener: Int? = null

    /**
     * A getter, so it reads the current activity each time. Using it before open() sets activity
     * throws UninitializedPropertyAccessException.
     */
    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    private fun open(initialItem: String, vararg urls: String): View {
        activity = AppLauncher.start()
        opener = navController.currentDestination?.id
        // The varargs are spread into a new array for the action's URL list.
        navController.navigate(ActionMemoDetailFragmentToImagePreviewFragment(initialItem, arrayOf(*urls)))
        AppLauncher.idle()
        assertEquals(R.id.imagePreviewFragment, navController.currentDestination?.id)
        return activity.requireViewById<View>(R.id.imagesPager)
    }

    /** Opened as the memo detail opens it, it pages through the memo's images from the one tapped; close goes back. */
    @Test
    fun theImagesPageFromTheTappedOneAndCloseGoesBack() {
        // The initial URL b.png sits at index 1 of the list a, b, c, so the pager should open on
        // item 1 with three pages.
        val pager = open("http://127.0.0.1/b.png", "http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png") as ViewPager2
        assertEquals(3, pager.adapter?.itemCount)
        assertEquals(1, pager.currentItem)
        val indicator = activity.requireViewById<TabLayout>(R.id.pager_indicator)
        assertEquals(View.VISIBLE, indicator.visibility)
        // One indicator tab for each image.
        assertEquals(3, indicator.tabCount)

        activity.requireViewById<ImageButton>(R.id.close_button).performClick()
        AppLauncher.idle()
        assertEquals(opener, navController.currentDestination?.id)
    }

    /** A single image shows no page indicator. */
    @Test
    fun oneImageHidesTheIndicator() {
        // The initial URL is the only URL, so there is one page, and the indicator must be GONE.
        open("http://127.0.0.1/a.png", "http://127.0.0.1/a.png")
        assertEquals(View.GONE, activity.requireViewById<TabLayout>(R.id.pager_indicator).visibility)
    }
}
