package zallato.`fun`.myroute.view.fragment.spot

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.ActionGlobalToDalvoNiaDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.entity.PlaceInfo

@RunWith(RobolectricTestRunner::class)
class DalvoNiaDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private fun open(place: PlaceInfo): Activity {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToDalvoNiaDetailFragment(place))
        AppLauncher.idle()
        return activity
    }

    @Test
    fun thePlacesDetailFromTheServerIsShown() {
        val texts = AppLauncher.visibleText(open(PlaceInfo("p", name = "Bay Park", lat = "35.626", lng = "139.777", address = "Harbor")))
        assertTrue(texts.toString(), texts.containsAll(listOf("Bay Park", "4.2", "1-1 Harbor, Tokyo", "https://bay-park.example", "03-1234-5678", "9:00-17:00")))
    }

    @Test
    fun aPlaceTheServerDoesNotKnowKeepsItsOwnNameAndAddress() {
        val texts = AppLauncher.visibleText(open(PlaceInfo("q", name = "Nowhere", lat = "35.0", lng = "139.0", address = "Somewhere 1")))
        assertEquals(listOf("Nowhere", "Somewhere 1"), texts.filter { it == "Nowhere" || it == "Somewhere 1" || it.contains("-") })
    }
}
