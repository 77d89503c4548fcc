/*
 * Runs one of three click actions of the agreement update screen, chosen by the type fixed at
 * construction: type 0 closes the hosting activity, type 1 submits the agreement and logs an
 * event, and any other type opens the ticket screen in agreement-required mode.
 */
package agreement2

import androidx.lifecycle.viewModelScope
import app.core2.EventSender
import app.mapimage.MapHelpers
import zallato.`fun`.myroute.feature.agreementUpdate.ui.AgreementUpdateFragment
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import kotlinx.coroutines.launch

/**
 * Click callbacks of [AgreementUpdateFragment]: close, agree and open my tickets.
 */
class AgreementDismissLambda(
    private val fragment: AgreementUpdateFragment,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                // Does nothing when the fragment is no longer attached to an activity.
                fragment.activity?.finish()
            }

            1 -> {
                val viewModel = fragment.viewModel
                // The post is launched, not awaited, so the event below is sent without waiting
                // for postAgreement to complete.
                viewModel.viewModelScope.launch { viewModel.postAgreement() }
                val params = EventSender.buildParams("tap_terms_agreement_ok", "eventName", "value")
                EventSender.send(da0.a_2.a, arrayOf<Any>(), "tap_terms_agreement_ok", params)
            }

            else -> {
                val directions = MapHelpers.newTicketModeState(myTicketMode = MyTicketMode.AgreementRequiredMode)
                we.v8_2.a(fragment.externalActions.fragment).navigate(directions)
            }
        }
    }
}
