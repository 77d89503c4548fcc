package zallato.`fun`.myroute.view.fragment.mycollection

import AppLauncher
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.Success
import app.collection.MyCollectionGroup
import app.collection.group.ApiResult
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

@RunWith(RobolectricTestRunner::class)
class MyCollectionGroupChildFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    private val component get() = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2

    private fun text() = AppLauncher.visibleText(activity)

    /** Signed in, the group page's tab of the group "Weekend trips", tapped once it is open, opens the group's items. */
    private fun openWeekendTrips(): List<String> {
        assertTrue(runBlocking { component.loginFlow.get().requestLogin("session-u1") } is Success)
        activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma saved")
        AppLauncher.tap(activity, "My collection group")
        repeat(2) { AppLauncher.tap(activity, "Weekend trips") }
        assertEquals(R.id.myCollectionGroupChild, navController.currentDestination?.id)
        return text()
    }

    /** The row of the group's list that shows [text]. */
    private fun row(text: String): View {
        val list = activity.requireViewById<RecyclerView>(R.id.mycollection_list)
        fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
            else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        return (0 until list.childCount).map(list::getChildAt).first { text in texts(it) }
    }

    /** In edit mode, [memo]'s row is checked and its removal confirmed. */
    private fun removeChecked(memo: String) {
        AppLauncher.tap(activity, "Memo edit edit button title")
        row(memo).requireViewById<View>(R.id.ch_delete_check).performClick()
        AppLauncher.idle()
        AppLauncher.tap(activity, "Dialog delete button")
        AppLauncher.tap(activity, "Memo deletion alert positive button")
    }

    private fun memoInWeekendTrips(id: String) =
        assertTrue(runBlocking { component.myRouteRepository.get().saveMyGroupForMemo(id, arrayListOf(MyCollectionGroup("g1"))) }.success)

    private fun weekendTripsHolds(id: String) =
        (runBlocking { component.myRouteRepository.get().myMemoList("g1") } as ApiResult.ReceiveData).data.orEmpty().any { it.collectionId == id }

    /** The group's items show: its memo; a memo's row opens the memo. */
    @Test
    fun theGroupsTabOpensItsItems() {
        val text = openWeekendTrips()
        assertTrue(text.toString(), text.containsAll(listOf("Weekend trips", "Harbor walk", "Harbor walk at Bay Park")))
        row("Harbor walk").requireViewById<View>(R.id.swipe_view).performClick()
        AppLauncher.idle()
        assertEquals(R.id.memoDetailFragment, navController.currentDestination?.id)
    }

    /** A checked item leaves the group once its removal is confirmed, on the server too; the others stay. */
    @Test
    fun aCheckedItemLeavesTheGroup() {
        memoInWeekendTrips("c2")
        assertTrue(openWeekendTrips().contains("Castle visit"))
        removeChecked("Castle visit")
        val text = text()
        assertFalse(text.toString(), text.contains("Castle visit"))
        assertTrue(text.toString(), text.containsAll(listOf("Harbor walk", "Snack saved list delete msg: 1")))
        assertFalse(weekendTripsHolds("c2"))
    }

    /** In edit mode a row's trash takes only its own item out of the group; a checked item stays, on the server too. */
    @Test
    fun aRowsTrashInEditModeLeavesTheCheckedItemsInTheGroup() {
        memoInWeekendTrips("c2")
        openWeekendTrips()
        AppLauncher.tap(activity, "Memo edit edit button title")
        row("Harbor walk").requireViewById<View>(R.id.ch_delete_check).performClick()
        AppLauncher.idle()
        row("Castle visit").requireViewById<View>(R.id.tvRemove).performClick()
        AppLauncher.idle()
        val text = text()
        assertFalse(text.toString(), text.contains("Castle visit"))
        assertTrue(text.toString(), text.contains("Harbor walk"))
        assertTrue(weekendTripsHolds("c1"))
    }

    /** A removal that the server refuses (the memo already left the group elsewhere) shows the server's message. */
    @Test
    fun aRefusedRemovalShowsTheServersMessage() {
        memoInWeekendTrips("c2")
        openWeekendTrips()
        runBlocking { component.myRouteRepository.get().updateFavorite("g1", listOf("c2")) }
        removeChecked("Castle visit")
        assertTrue(text().toString(), text().contains("not in the group: [c2]"))
    }

    /** A group whose items can't be fetched (the server no longer knows it) shows the error dialog, not an empty list. */
    @Test
    fun aGroupThatCantBeFetchedShowsTheErrorDialog() {
        assertTrue(runBlocking { component.loginFlow.get().requestLogin("session-u1") } is Success)
        activity = AppLauncher.start()
        navController.navigate(R.id.myCollectionGroupChild, bundleOf("groupId" to "gone", "groupName" to "Gone"))
        AppLauncher.idle()
        assertEquals(R.id.alertDialog, navController.currentDestination?.id)
    }
}
