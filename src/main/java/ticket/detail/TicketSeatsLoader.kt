/*
 * Turns the ticket's price entries with a positive count into one TicketInsuranceUserInfo per
 * ticket and stores the list in viewModel.items; a null entry, or a null cd on a counted entry,
 * throws.
 */
package ticket.detail

import kotlinx.coroutines.CoroutineScope
import ticket.TicketInsuranceUserInfo

class TicketSeatsLoader(
    private val viewModel: TicketPurchaseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userList = viewModel.ticket.value.ticketPrice
            .filter { it?.currentCount!! > 0 }
            .flatMap { userInfo ->
                (0 until userInfo!!.currentCount).mapIndexed { index, _ ->
                    TicketInsuranceUserInfo(
                        cd = userInfo.cd,
                        name = userInfo.name,
                        displayName = userInfo.name + (index + 1),
                        usagekind = userInfo.cd!!,
                    )
                }
            }
        viewModel.items.value = userList
    }
}
