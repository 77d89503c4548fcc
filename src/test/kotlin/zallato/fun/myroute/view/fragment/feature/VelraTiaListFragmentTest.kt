package zallato.`fun`.myroute.view.fragment.feature

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.ActionGlobalToVelraTiaListFragment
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
class VelraTiaListFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The area top, opened as the home's contents row opens it (its global action with the area's code), shows the area
     * and its feature sections from the stand-in server, each with its nearest event; an event's tap opens its article.
     */
    @Test
    fun showsTheAreasSectionsAndOpensAnEventsArticle() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToVelraTiaListFragment("tokyo"))
        AppLauncher.idle()
        assertEquals(R.id.velraTiaListFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Tokyo", "Watch", "Lantern exhibition", "Eat", "Ramen festival")))
        // Each section shows its nearest event; the farther one waits behind the section's "more" button.
        assertFalse(text.toString(), text.contains("Harbor fireworks"))

        AppLauncher.tap(activity, "Ramen festival")
        assertEquals(R.id.spotArticleFragment, host.navController.currentDestination?.id)
    }
}
