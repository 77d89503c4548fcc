/*
 * Handles a tap on a ticket. Variant 0 starts repeat purchase for a renewable ticket after logging
 * an analytics event with its title and code, and any other variant hands the ticket to
 * onCpUsageClicked; the result is always Unit.
 */
package app.myticket.ui

import app.galdebex.CPUsage
import app.ticket.nav.GoCPRenewScreen
import app.screen.AnalyticsEvent

class RepeatPurchaseClickLambda private constructor(
    private val variant: Int,
    private val ticket: CPUsage,
    private val viewModel: MyTicketViewModel
) : () -> Any {

    /**
     * The two-argument constructor always selects variant 0, while the three-argument one takes
     * the variant from the caller.
     */
    constructor(ticket: CPUsage, viewModel: MyTicketViewModel) : this(0, ticket, viewModel)

    constructor(viewModel: MyTicketViewModel, ticket: CPUsage, variant: Int) : this(variant, ticket, viewModel)

    override fun invoke(): Any {
        when (variant) {
            0 -> {
                if (ticket.isRenewable) {
                    // When clickEnabled holds true the tap is dropped; false or null lets it
                    // through. A ticket that is not renewable does nothing at all in this variant.
                    if (viewModel.clickEnabled.value == true) return Unit
                    viewModel.karteClient.logEvent(
                        AnalyticsEvent.TAP_MYTICKET_REPEAT_PURCHASE,
                        mapOf(
                            "title" to ticket.title,
                            "ID" to ticket.code
                        )
                    )
                    viewModel.sendUiEvent(GoCPRenewScreen(ticket))
                }
            }
            else -> viewModel.onCpUsageClicked(ticket)
        }
        return Unit
    }
}
