package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import AppLauncher
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.navigation.args.ActionGlobalToTicketTermsOfUseBottomSheet
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

/** The ticket-using screens' tests' way in: a signed-in user's start and the terms of use sheet of a held ticket. */
object TicketUseFlow {

    /** The app started with the user u1 signed in. */
    fun start(): Activity {
        val activity = AppLauncher.start()
        runBlocking { component().loginFlow.get().requestLogin("session-u1") }
        AppLauncher.idle()
        return activity
    }

    fun component() = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2

    fun navController(activity: Activity): NavController =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /**
     * Opens the terms of use sheet of the held ticket [cd] as the ticket's use screen does: with the terms that the ticket
     * server gives for it (the repository's load, as my tickets' start-using button fetches them).
     */
    fun openTerms(activity: Activity, cd: Int, name: String, company: String) {
        val terms = runBlocking { component().ticketRepository.get().loadTermsOfUse(cd) }!!
        navController(activity).navigate(ActionGlobalToTicketTermsOfUseBottomSheet(terms, name, company))
        AppLauncher.idle()
    }

    /** The held metro ticket's terms, its one ticket chosen and started: a gate reads a code for it, so the pre-use popup opens. */
    fun openPreUse(activity: Activity) {
        openTerms(activity, 101, "Metro 24-hour ticket", "Metro")
        AppLauncher.tap(activity, "Next")
        AppLauncher.tap(activity, "+")
        AppLauncher.tap(activity, "Start using")
    }

    /** The signed-in user's my tickets, opened from the benefits tab. */
    fun myTickets(): Activity {
        val activity = start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit my ticket (3)")
        return activity
    }

    /** Taps the first clickable [text] that follows [name] on the screen (its card's or row's). */
    fun tapIn(activity: Activity, name: String, text: String) {
        fun roots(view: View): List<SemanticsNode> = (if (view is ViewRootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        fun says(node: SemanticsNode, t: String) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == t }
        val nodes = roots(activity.window.decorView).flatMap(::all)
        val label = nodes.drop(nodes.indexOfFirst { says(it, name) }).first { says(it, text) }
        generateSequence(label) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
    }
}
