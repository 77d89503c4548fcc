package zallato.`fun`.myroute.view.fragment.mycollection

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.MemoListAdapter
import app.list.adapter.MemoViewHolder
import app.prefs.AppPrefs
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
import zallato.`fun`.myroute.entity.Memo

@RunWith(RobolectricTestRunner::class)
class MyCollectionFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    private fun text() = AppLauncher.visibleText(activity)

    /** My page's saved row opens the my collection on its memo list; gives its visible text. */
    private fun openFromMyPage(): List<String> {
        activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma saved")
        repeat(2) { AppLauncher.idle() }
        assertEquals(R.id.myCollection, navController.currentDestination?.id)
        return text()
    }

    private fun logIn() {
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
    }

    /** The memo list page shows the memos that the server holds, with the create-memo button, which opens memo creation. */
    @Test
    fun theMemoListShowsTheSavedMemosAndOpensMemoCreation() {
        val text = openFromMyPage()
        assertTrue(text.toString(), text.containsAll(listOf("Harbor walk", "Memo creation button")))
        AppLauncher.tap(activity, "Memo creation button")
        assertEquals(R.id.memoCreation, navController.currentDestination?.id)
    }

    /**
     * The group tab lists the want-to-go list and the user's groups, the open one with the memos that it holds; signed in, it
     * offers the group creation.
     */
    @Test
    fun theGroupTabListsTheGroupsWithTheirMemos() {
        logIn()
        openFromMyPage()
        AppLauncher.tap(activity, "My collection group")
        AppLauncher.tap(activity, "Weekend trips")
        val text = text()
        assertTrue(text.toString(), text.containsAll(listOf("Want to go", "Weekend trips", "Cafes", "Harbor walk")))
        // The second group holds nothing.
        AppLauncher.tap(activity, "Cafes")
        assertTrue(text().toString(), text().contains("My collection saved group no memo"))
        AppLauncher.tap(activity, "My collection add group")
        assertEquals(R.id.myCollectionCreateFragment, navController.currentDestination?.id)
    }

    /** The want-to-go list's tab, tapped once it is open, opens the want-to-go list. */
    @Test
    fun theWantToGoTabOpensTheWantToGoList() {
        openFromMyPage()
        AppLauncher.tap(activity, "My collection group")
        AppLauncher.tap(activity, "Want to go")
        assertEquals(R.id.wantToGoFragment, navController.currentDestination?.id)
    }

    /** The memo list loads a page of memos (30, or 100 for a signed-in user); scrolling to the list's end loads the next page. */
    @Test
    fun theListsEndLoadsTheNextPage() {
        val memos = (RuntimeEnvironment.getApplication() as MyrouteApplication).let { (it.componentHolder.get() as AppComponent2).memoRepository.get() }
        val pageSize = if (AppPrefs.isLoggedIn()) 100 else 30
        val total = runBlocking { memos.uploadMemo(url = "1", lat = "$pageSize").memoTotalCount }
        val last = "Paged memo $pageSize"
        val added = runBlocking { (total..pageSize).mapNotNull { memos.saveMemo(Memo(title = "Paged memo $it"), emptyList()) } }
        try {
            activity = AppLauncher.start()
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
            AppLauncher.idle()
            // The home held every memo; the list starts from the server's first page.
            runBlocking { memos.resetMemos() }
            AppLauncher.tap(activity, "Ma saved")
            val list = activity.requireViewById<RecyclerView>(R.id.my_collection_memo_list)
            fun titles() = (list.adapter as MemoListAdapter).currentList.map { it.memo.title }
            // The server's last memo is on its second page.
            assertFalse(titles().toString(), titles().contains(last))
            list.smoothScrollToPosition(titles().size - 1)
            repeat(2) { AppLauncher.idle() }
            assertTrue(titles().toString(), titles().contains(last))
        } finally {
            runBlocking { memos.deleteMemos(ArrayList(added)) }
        }
    }

    /** A memo's trash, confirmed after the memo above it was deleted, deletes that memo. */
    @Test
    fun aRowsTrashDeletesItsMemoAfterTheMemoAboveItWasDeleted() {
        val memos = (RuntimeEnvironment.getApplication() as MyrouteApplication).let { (it.componentHolder.get() as AppComponent2).memoRepository.get() }
        val added = runBlocking { listOf("Memo above", "Memo below").mapNotNull { memos.saveMemo(Memo(title = it), emptyList()) } }
        try {
            openFromMyPage()
            val list = activity.requireViewById<RecyclerView>(R.id.my_collection_memo_list)
            fun titles() = (list.adapter as MemoListAdapter).currentList.map { it.memo.title }
            fun delete(title: String) {
                (list.findViewHolderForAdapterPosition(titles().indexOf(title)) as MemoViewHolder).binding.actionView.tvRemove.performClick()
                AppLauncher.tap(activity, activity.getString(R.string.memo_deletion_alert_positive_button))
                repeat(2) { AppLauncher.idle() }
            }
            delete("Memo above")
            delete("Memo below")
            assertFalse(titles().toString(), titles().contains("Memo below"))
        } finally {
            runBlocking { memos.deleteMemos(ArrayList(added)) }
        }
    }

    /** Signed out, the group tab offers no group creation. */
    @Test
    fun aGuestIsOfferedNoGroupCreation() {
        openFromMyPage()
        AppLauncher.tap(activity, "My collection group")
        assertFalse(text().toString(), text().contains("My collection add group"))
    }
}
