/*
 * One Robolectric test opens the map type select dialog through its global action id, with no
 * arguments or options. It checks that both options show, taps "Aerial photo", reads the stored
 * map type back from a flow, and checks that the dialog's options are gone.
 */
package zallato.`fun`.myroute.view.fragment.map

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.map.support.ProductKind
import app.support2.ComponentDelegate
import flows.IndexedFlow
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapTypeSelectDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun aTappedMapTypeIsStoredAndClosesTheDialog() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // As the map's map type lambdas do (ticket8.DispatchLambda 25, 27, 28)
        host.navController.navigate(R.id.actionGlobalMapTypeSelectDialog, null, null)
        // The dialog's options become visible text only after the idle lets the navigation run.
        AppLauncher.idle()
        val texts = AppLauncher.visibleText(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Map", "Aerial photo")))

        AppLauncher.tap(activity, "Aerial photo")
        // first() suspends until the flow emits, and runBlocking holds the test thread until then,
        // so the assertion sees the stored value rather than the dialog's state.
        assertEquals(ProductKind.AerialPhotograph, runBlocking { IndexedFlow(ComponentDelegate(21).mapTypeFlow, 10).first() })
        // The option's text is no longer visible, which is how the test checks that the dialog
        // closed after the tap.
        assertFalse("Aerial photo" in AppLauncher.visibleText(activity))
    }
}
