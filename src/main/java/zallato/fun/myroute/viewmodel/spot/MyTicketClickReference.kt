/*
 * Wraps the view model's my-ticket click handler as a no-argument callback.
 */
package zallato.`fun`.myroute.viewmodel.spot

class MyTicketClickReference(private val viewModel: BrivoZoViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.callOnMyTicketClick()
    }
}
