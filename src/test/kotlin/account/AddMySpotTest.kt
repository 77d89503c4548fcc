/*
 * Walks one my spot through its life in a logged-in app. The add button opens the edit screen with
 * no place set. A typed name plus a place result make the spot appear in my spots. Tapping the
 * spot reopens the edit screen, and its delete removes it. The place search's result is not
 * produced through its own screen; it is handed over through the navigation back stack directly.
 */
package account

import AppLauncher
import android.view.View
import android.widget.EditText
import app.auth.Success
import app.di5.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.view.fragment.map.SearchResult

/** The my spot edit screen, as my spots' add button and rows open it: a named spot is saved with its place at the server and deleted from its own screen. */
@RunWith(RobolectricTestRunner::class)
class AddMySpotTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun aNamedSpotIsSavedWithItsPlaceAndDeletedFromItsScreen() {
        // The login must succeed before AppLauncher.start, so my spots are reached as a signed-in
        // user.
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma common my spot")
        // performClick does not run the main looper, so idle follows before the destination is
        // checked.
        activity.findViewById<View>(R.id.add_New_My_Spot_Button)!!.performClick()
        AppLauncher.idle()
        val nav = Screens.navController(activity)
        assertEquals(R.id.myPageAddMySpot, nav.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Ma account spot nav title", "Ma common unset")))
        activity.findViewById<EditText>(R.id.spot_name_edit_text)!!.setText("Gym")
        AppLauncher.idle()
        // The place search (opened by the place button) hands its result to this screen and closes.
        nav.navigate(R.id.myPageMySpot)
        AppLauncher.idle()
        // With the back stack ending in myPageAddMySpot then myPageMySpot, previousBackStackEntry
        // is the edit screen's entry. The result is therefore put into that entry's saved state
        // handle under PeltaRiaResultKey before the pop returns to it.
        nav.previousBackStackEntry!!.savedStateHandle["PeltaRiaResultKey"] = SearchResult.RoutePlaceResult(RoutePlace(35.70, 139.77, "Riverside Gym"))
        nav.popBackStack()
        AppLauncher.idle()
        // After the result arrives, the test expects myPageMySpot again, listing both the typed
        // name and the result's place name.
        assertEquals(R.id.myPageMySpot, nav.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Gym", "Riverside Gym")))

        // Tapping the listed name must reopen the edit screen with the saved name and place.
        AppLauncher.tap(activity, "Gym")
        assertEquals(R.id.myPageAddMySpot, nav.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Gym", "Riverside Gym")))
        // The first tap hits the edit screen's delete button. AppLauncher.tap searches the topmost
        // shown dialog first, so the second tap lands on a dialog's button with that text when one
        // is showing.
        AppLauncher.tap(activity, "Dialog delete button")
        AppLauncher.tap(activity, "Dialog delete button")
        assertEquals(R.id.myPageMySpot, nav.currentDestination?.id)
        // The deleted spot's name must be gone from my spots.
        assertFalse("Gym" in AppLauncher.visibleText(activity))
    }
}
