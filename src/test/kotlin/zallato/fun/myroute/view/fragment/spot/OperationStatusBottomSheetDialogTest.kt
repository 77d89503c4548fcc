/*
 * Checks the line operation status sheet along two paths: from a saved station's notice on the
 * home, and directly through the global action with only a link id. sheetText draws the dialog
 * into a bitmap and lets the app settle. It then collects text from Compose semantics and from
 * TextViews in the dialog's window. texts and nodes recurse depth first over child views and
 * semantics children.
 */
package zallato.`fun`.myroute.view.fragment.spot

import AppLauncher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.navigation.args.ActionGlobalToOperationStatusBottomSheet
import app.route.model.Link
import app.route.model.MyStation
import app.route.model.StationNode
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OperationStatusBottomSheetDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The home's saved train station shows its line's notice; a tap on it opens the line's operation status. */
    @Test
    fun theHomesStationNoticeOpensTheLinesStatus() {
        AppPreference().isGoToWalkThroughPage = false
        val dao = ((RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2).favoriteDao.get()
        runBlocking {
            dao.insertNodes(arrayOf(StationNode("N1", "Central")))
            dao.insertLinks(arrayOf(Link("L1", "Loop line", null, "10", null)))
            dao.insertStationsNotDeleteBusLocationInfo(arrayOf(MyStation(1, "N1", "Central", "L1", "Loop line", "up", null, "10", 1)))
        }
        val activity = AppLauncher.start() as FragmentActivity
        // Idles up to five more times, stopping as soon as "Delay" is visible; the assert below
        // still fails if it never appears.
        repeat(5) { if (!AppLauncher.visibleText(activity).contains("Delay")) AppLauncher.idle() }
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).contains("Delay"))
        AppLauncher.tap(activity, "Delay")
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.operationStatusBottomSheet, host.navController.currentDestination?.id)
        assertTrue(sheetText().contains("Trains run up to 10 minutes late."))
    }

    /** A line's operation status, asked by its link as the route detail asks it, shows the line's notice from the server. */
    @Test
    fun aLinesStatusShowsItsNotice() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // A null first argument with link id "L1" asks for the status by link alone.
        host.navController.navigate(ActionGlobalToOperationStatusBottomSheet(null, "L1"))
        // Three idle passes give work queued during one pass a further chance to run before the
        // sheet is checked.
        repeat(3) { AppLauncher.idle() }
        assertEquals(R.id.operationStatusBottomSheet, host.navController.currentDestination?.id)
        val text = sheetText()
        assertTrue(text.toString(), text.containsAll(listOf("Ma common operation status", "Delay", "Loop line", "Trains run up to 10 minutes late.")))
    }

    /** The open sheet's text, once its rows are drawn. */
    private fun sheetText(): List<String> {
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The dialog is drawn into a bitmap of its own size so its rows lay out and compose before
        // their text is read. Each side is at least 1 because createBitmap rejects zero sizes, so
        // a dialog that has not been measured gets a 1 by 1 bitmap.
        dialog.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(dialog.width.coerceAtLeast(1), dialog.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
        AppLauncher.idle()
        return texts(dialog)
    }

    /**
     * Also reads TextView text, so rows built as plain Views count as well as Compose ones.
     */
    private fun texts(view: View): List<String> = (if (view is ViewRootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
        (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

    /**
     * Takes the node's own Text entries, or none if it has no Text, then its children's texts in
     * tree order.
     */
    private fun nodes(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::nodes)
}
