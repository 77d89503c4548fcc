/*
 * Handles each emitted value in the way kind selects, casting target and value to the types that
 * kind expects. A wrong type throws ClassCastException, and an unhandled kind throws
 * IllegalArgumentException. The kinds range from forwarding values to channels, collections and a
 * LiveDataScope to navigation and keyboard work on UI targets.
 */
package app.coroutines

import app.core2.hideKeyboard
import jp.co.toyota.myroute.R
import q70.l
import q70.m
import u7.a
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationPhoneNumberFragment

// Flow collector whose handling of each emitted value is selected by [kind].
class DispatchLambda(val target: Any?, val kind: Int) : r70.j_2<Any?> {

    /**
     * Wrapping a SendChannel selects kind 11, which passes every value to it through m.
     */
    constructor(channel: kotlinx.coroutines.channels.SendChannel<Any?>) : this(channel, 11)

    @Suppress("UNCHECKED_CAST")
    override suspend fun h(value: Any?) {
        when (kind) {
            0 -> {
                // Any Boolean leads to the same call with ApiService.
                val v = value as Boolean
                (target as ResetEventSender).channel.m(ApiService)
                Unit
            }
            6 -> {
                val event = value as ApiService
                val activity = target as MainActivity
                // A value other than ApiService throws NoWhenBranchMatchedException.
                if (event == ApiService) {
                    val tabs = listOf(
                        R.id.nav_top_spot,
                        R.id.mapFragment,
                        R.id.nav_benefit_graph,
                        R.id.nav_my_page_graph
                    )
                    // The four tabs' saved back stacks are cleared in this order; each cleared one
                    // dispatches a destination change.
                    for (tab in tabs) {
                        activity.navController.clearBackStack(tab)
                    }
                    Unit
                } else throw NoWhenBranchMatchedException()
            }
            9 -> {
                // The keyboard is hidden only when the value is false.
                if ((value as Boolean).not()) {
                    (target as RegistrationPhoneNumberFragment).hideKeyboard()
                    Unit
                } else Unit
            }
            11 -> (target as kotlinx.coroutines.channels.SendChannel<Any?>).m(value)
            // The value must be Unit, or the cast throws.
            12 -> (target as kotlinx.coroutines.channels.Channel<Unit>).l(value as Unit)
            14 -> {
                val obs = (target as wo.c_2).v
                // get is read once, so both checks below see the same result.
                val result = obs.get() as p6.k?
                if (result == null) obs.a()
                if (result != null) result.h(obs.b, 0, obs.c)
                Unit
            }
            // Duplicates are handled as the target collection's add decides.
            15 -> { (target as MutableCollection<Any?>).add(value); Unit }
            19 -> (target as androidx.lifecycle.LiveDataScope<Any?>).a(value)
            // The moved kinds live in the collectors named for them (SpotEnqueteCollector, TextInputCollector,
            // LibraryStateCollector, MyTicketStateCollector, TermsPageCollector, FirstCollectionDialogCollector).
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
