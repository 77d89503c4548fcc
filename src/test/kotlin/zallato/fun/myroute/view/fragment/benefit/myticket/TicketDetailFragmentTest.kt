package zallato.`fun`.myroute.view.fragment.benefit.myticket

import AppLauncher
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.ActionGlobalToTicketDetailFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()

        /** Opens the Benefits tab and taps a ticket of its tickets page, as the app does. */
        fun openTicket(name: String): Activity {
            val activity = AppLauncher.start()
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
            AppLauncher.idle()
            AppLauncher.tap(activity, name)
            return activity
        }

        fun destination(activity: Activity) = host(activity).navController.currentDestination?.id

        fun host(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

        /** The Compose nodes of the topmost window (a sheet when one shows). */
        fun topNodes(activity: Activity): List<SemanticsNode> {
            fun roots(view: View): List<SemanticsNode> = (if (view is RootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
            fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
            return roots(AppLauncher.windows(activity).last()).flatMap(::all)
        }

        /** Whether the clickable node holding this text is enabled. */
        fun enabled(activity: Activity, text: String) = topNodes(activity).last { node ->
            node.config.contains(SemanticsActions.OnClick) && (listOf(node) + node.children).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** A tapped ticket shows its detail from the ticket server, and its purchase button opens the count select sheet with its sales conditions. */
    @Test
    fun aTappedTicketShowsItsDetailAndItsPurchaseButtonOpensTheCountSheet() {
        val activity = openTicket("Bay cruise")
        assertEquals(R.id.ticketDetailFragment, destination(activity))
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Bay cruise", "Harbor Line", "1,200", "Sold by Harbor Line; not refundable once used", "Buy later", "Buy")))
        AppLauncher.tap(activity, "Buy")
        assertEquals(R.id.ticketSelectBottomSheetDialog, destination(activity))
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Tickets can't be refunded once used", "Go to payment")))
    }

    /** A ticket the server doesn't know leaves the detail empty and its purchase button disabled. */
    @Test
    fun aRefusedLoadLeavesThePurchaseButtonDisabled() {
        val activity = AppLauncher.start()
        host(activity).navController.navigate(ActionGlobalToTicketDetailFragment("999", null, false, false, false))
        AppLauncher.idle()
        assertFalse(enabled(activity, "Facility detail reserve"))
    }
}
