package zallato.`72`

import AppLauncher
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.collection.CollectionInfoInput
import app.collection.ItemType
import app.di5.AppComponent2
import app.prefs.AppPreference
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WantToGoFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** The stand-in data's places [placeIds] are in the want-to-go list, saved as the spot detail's save does. */
    private fun inWantToGo(vararg placeIds: String) = runBlocking {
        placeIds.forEach { component.myRouteRepository.get().saveMyGroupBasedOnKeyInfo(CollectionInfoInput(KeyInfoInput(type = ItemType.SPOT_DETAIL.type, placeId = it)), true, arrayListOf()) }
    }

    private val component get() = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2

    /** Opens the want-to-go list as the my-collection group list's want-to-go group does; gives its visible text. */
    private fun open(): List<String> {
        AppPreference().isGoToWalkThroughPage = false
        activity = AppLauncher.start()
        navController.navigate(ActionOnlyNavDirections(R.id.actionGlobalToWantToGoFragment))
        AppLauncher.idle()
        assertEquals(R.id.wantToGoFragment, navController.currentDestination?.id)
        return AppLauncher.visibleText(activity)
    }

    /** The row of the list that shows [text]. */
    private fun row(text: String): View {
        val list = activity.requireViewById<RecyclerView>(R.id.wantToGoList)
        fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
            else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        return (0 until list.childCount).map(list::getChildAt).first { text in texts(it) }
    }

    /** The saved places show with their addresses; a place's tap opens its spot detail. */
    @Test
    fun theSavedPlacesShowAndOneOpensItsSpotDetail() {
        inWantToGo("p1")
        val text = open()
        assertTrue(text.toString(), text.containsAll(listOf("Want to go", "Bay Park", "1-1 Harbor, Tokyo")))
        row("Bay Park").requireViewById<View>(R.id.swipe_view).performClick()
        AppLauncher.idle()
        assertEquals(R.id.spotDetailFragment, navController.currentDestination?.id)
    }

    /** A row's remove action takes the place off the list, on the server too. */
    @Test
    fun removingAPlaceTakesItOffTheList() {
        inWantToGo("p2")
        assertTrue(open().contains("Castle Park"))
        row("Castle Park").requireViewById<View>(R.id.tvRemove).performClick()
        AppLauncher.idle()
        assertFalse(AppLauncher.visibleText(activity).contains("Castle Park"))
        assertFalse(open().contains("Castle Park"))
    }

    /** A removal that the server refuses (the place already left the list elsewhere) keeps the row. */
    @Test
    fun aRefusedRemovalKeepsThePlace() {
        inWantToGo("p2")
        open()
        runBlocking { component.favoriteRepository.get().syncFavorites(listOf("placeId:p2")) }
        row("Castle Park").requireViewById<View>(R.id.tvRemove).performClick()
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).contains("Castle Park"))
    }

    /** In edit mode, the checked places go once the removal's alert is answered yes; the others stay. */
    @Test
    fun theCheckedPlacesGoOnceTheAlertIsAnsweredYes() {
        inWantToGo("p1", "p2")
        open()
        activity.requireViewById<View>(R.id.nextButton).performClick()
        AppLauncher.idle()
        row("Castle Park").requireViewById<View>(R.id.ch_delete_check).performClick()
        AppLauncher.idle()
        AppLauncher.tap(activity, "Button")
        AppLauncher.tap(activity, "Memo deletion alert positive button")
        val text = AppLauncher.visibleText(activity)
        assertFalse(text.toString(), text.contains("Castle Park"))
        assertTrue(text.toString(), text.contains("Bay Park"))
    }
}
