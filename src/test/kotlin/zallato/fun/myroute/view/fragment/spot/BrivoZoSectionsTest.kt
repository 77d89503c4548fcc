package zallato.`fun`.myroute.view.fragment.spot

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.editor.SelectedContentsAdapter
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrivoZoSectionsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private fun home(): Pair<FragmentActivity, NavHostFragment> {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        AppLauncher.idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
    }

    /** The home shows the area's sections from the stand-in server: the pick-up row's stamp rally and events, and the features' tabs. */
    @Test
    fun showsTheSectionsAndTheStampRallyBannerOpensTheRally() {
        val (activity, host) = home()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Pick up", "Stamp rally", "Ramen festival", "Watch", "Eat")))
        AppLauncher.tap(activity, "Stamp rally")
        assertEquals(R.id.stampRallyFragment, host.navController.currentDestination?.id)
    }

    /**
     * The features row's first page is the area's: its tap opens the area top. (Its pages advance by themselves every few
     * seconds; the test stops that, as a tab's tap does, and shows the first page.)
     */
    @Test
    fun theFeaturesAreaPageOpensTheAreaTop() {
        val (activity, host) = home()
        val fragment = host.childFragmentManager.fragments.filterIsInstance<BrivoZoFragment>().single()
        fun pagers(view: android.view.View): List<ViewPager2> = when (view) {
            is ViewPager2 -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { pagers(view.getChildAt(it)) }
            else -> emptyList()
        }
        val pager = pagers(fragment.requireView()).single()
        ((pager.parent.parent as RecyclerView).adapter as SelectedContentsAdapter).timer?.cancel()
        pager.setCurrentItem(0, false)
        AppLauncher.idle()
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppLauncher.idle()
        assertEquals(R.id.velraTiaListFragment, host.navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).contains("Tokyo"))
    }

    /** The features row, its holder made anew (its list given the same adapter again), keeps advancing its pages. */
    @Test
    fun theFeaturesRowMadeAnewKeepsAdvancingItsPages() {
        val (activity, host) = home()
        val fragment = host.childFragmentManager.fragments.filterIsInstance<BrivoZoFragment>().single()
        fun pager(view: android.view.View = fragment.requireView()): ViewPager2? = when (view) {
            is ViewPager2 -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { pager(view.getChildAt(it)) }
            else -> null
        }
        val list = pager()!!.parent.parent as RecyclerView
        list.adapter = list.adapter
        AppLauncher.idle()
        val page = pager()!!.currentItem
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNotEquals(page, pager()!!.currentItem)
        (list.adapter as SelectedContentsAdapter).timer?.cancel()
    }
}
