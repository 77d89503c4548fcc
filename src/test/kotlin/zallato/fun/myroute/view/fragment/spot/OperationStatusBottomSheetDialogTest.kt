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
import app.navigation.args.ActionGlobalToOperationStatusBottomSheet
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

    /** A line's operation status, asked by its link as the route detail asks it, shows the line's notice from the server. */
    @Test
    fun aLinesStatusShowsItsNotice() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToOperationStatusBottomSheet(null, "L1"))
        repeat(3) { AppLauncher.idle() }
        assertEquals(R.id.operationStatusBottomSheet, host.navController.currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        dialog.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(dialog.width.coerceAtLeast(1), dialog.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
        AppLauncher.idle()
        val text = texts(dialog)
        assertTrue(text.toString(), text.containsAll(listOf("Ma common operation status", "Delay", "Loop line", "Trains run up to 10 minutes late.")))
    }

    private fun texts(view: View): List<String> = (if (view is ViewRootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
        (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

    private fun nodes(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::nodes)
}
