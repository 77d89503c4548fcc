package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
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
}
