/*
 * Opens the QR reading dialog over the start screen, moves on to the code input, and types a code
 * into its EditText. It then checks that the code comes back in the SavedStateHandle of the entry
 * below the reading. Whether the finish button is enabled is read from the Compose semantics tree
 * inside the header bar of the newest window.
 */
package zallato.`fun`.myroute.view.fragment.benefit.coupon

import AppLauncher
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponInputCodeDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** Whether the input's finish is enabled, read from the top bar's semantics. */
    private fun finishEnabled(activity: FragmentActivity): Boolean {
        // Flattens a semantics node and all its descendants, depth first, into one list.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // last() takes the newest window, where the input dialog sits above the reading and the
        // activity.
        val bar = AppLauncher.windows(activity).last().findViewById<ComposeView>(R.id.coupon_input_code_header_bar)!!
        // The ComposeView's first child is its Compose root, which exposes the semantics owner.
        // The unmerged tree keeps each node's own properties.
        val root = (bar.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val finish = all(root).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Ma common finish" } }
        // Compose sets Disabled only on disabled nodes, so its absence means the finish button is
        // enabled.
        return finish.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /**
     * The QR reading's way to the input opens the code input; its finish stays off until a code is typed, then hands
     * the code back through the reading to the screen below it, and both close.
     */
    @Test
    fun aTypedCodeGoesBackThroughTheReading() {
        val activity = AppLauncher.start() as FragmentActivity
        val navController = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        // This is the entry shown before the reading opens, and the code should come back into its
        // SavedStateHandle.
        val coupon = navController.currentBackStackEntry!!
        navController.navigate(R.id.action_global_to_coupon_qr_code_dialog)
        AppLauncher.idle()
        AppLauncher.tap(activity, "Coupon qr code page to input page button title")
        assertEquals(R.id.coupon_input_code_dialog, navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).toString(), "Coupon input code display string" in AppLauncher.visibleText(activity))
        assertTrue(!finishEnabled(activity))
        AppLauncher.windows(activity).last().findViewById<EditText>(R.id.coupon_code_edit_text)!!.setText("SHOP-7")
        AppLauncher.idle()
        assertTrue(finishEnabled(activity))
        AppLauncher.tap(activity, "Ma common finish")
        // Both the input and the reading have closed, so the current destination is again the
        // entry captured at the start.
        assertEquals(coupon.destination.id, navController.currentDestination?.id)
        // coupon_input_code_success is the key the typed code is handed back under.
        assertEquals("SHOP-7", coupon.savedStateHandle.get<String>("coupon_input_code_success"))
    }
}
