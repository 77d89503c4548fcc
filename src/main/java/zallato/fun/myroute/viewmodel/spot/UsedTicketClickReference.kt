/*
 * Wraps the view model's used-ticket click handler as a no-argument callback.
 */
package zallato.`fun`.myroute.viewmodel.spot

class UsedTicketClickReference(private val viewModel: BrivoZoViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.callOnClickUsedTicket()
    }
}
