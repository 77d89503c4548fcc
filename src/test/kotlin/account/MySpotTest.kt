/*
 * Tests the My spots screen against the test server for the user signed in as "session-u1",
 * opening it through My page as a user would. One test deletes a spot through the confirm dialog
 * and expects only that spot to go. The other adds a spot without coordinates straight over HTTP,
 * checks it lists beside the rest, and deletes it again in a finally block so the server's list is
 * back as before for the other tests.
 */
package account

import AppLauncher
import android.app.Activity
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

/** My spots, as a signed-in user's My page row opens them: the server's saved spots, home and work first; a confirmed delete removes one at the server. */
@RunWith(RobolectricTestRunner::class)
class MySpotTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun theSavedSpotsShowAndAConfirmedDeleteRemovesOne() {
        val activity = openMySpots()
        assertEquals(R.id.myPageMySpot, Screens.navController(activity).currentDestination?.id)
        var text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Account my spot", "Home", "Office", "Work", "Harbor Tower")))
        // The first tap on this label opens the confirm dialog; the second tap hits the dialog's
        // button with the same label and does the delete.
        AppLauncher.tap(activity, "Dialog delete button")
        assertTrue(AppLauncher.visibleText(activity).toString(), "Dialog my spot delete" in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Dialog delete button")
        assertEquals(R.id.myPageMySpot, Screens.navController(activity).currentDestination?.id)
        text = AppLauncher.visibleText(activity)
        // "Office" is the spot deleted; "Harbor Tower" still listed shows that only one went.
        assertFalse(text.toString(), "Office" in text)
        assertTrue(text.toString(), "Harbor Tower" in text)
    }

    /** A spot that the server holds without coordinates lists with the others instead of failing the whole list. */
    @Test
    fun aSpotWithoutCoordinatesListsWithTheOthers() {
        val server = System.getProperty("myroute.server")
        // lat and lng sent as empty strings make the spot one without coordinates.
        val body = """{"catCd":"99","msname":"Gate","name":"North gate","lat":"","lng":""}""".toRequestBody("application/json".toMediaType())
        val added = OkHttpClient().newCall(Request.Builder().url("$server/api/AddMySpot").post(body).build()).execute().use { it.body!!.string() }
        try {
            val activity = openMySpots()
            val text = AppLauncher.visibleText(activity)
            assertTrue(text.toString(), text.containsAll(listOf("Gate", "North gate", "Harbor Tower")))
        } finally {
            // The new spot's number is cut from the add response; if the add gave no spotNo, the
            // !! throws inside finally and the test fails.
            val no = Regex("\"spotNo\":\"(\\d+)\"").find(added)!!.groupValues[1]
            OkHttpClient().newCall(Request.Builder().url("$server/api/DeleteMySpot?spotNo=$no").build()).execute().close()
        }
    }

    /** Signs in and opens My spots from the My page row, as a user does. */
    private fun openMySpots(): Activity {
        // Sign-in runs before the activity starts, and the test stops here unless requestLogin
        // returns Success.
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma common my spot")
        return activity
    }
}
