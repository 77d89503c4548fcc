/*
 * Runs one suspending step for RefundViewModel, chosen by kind: fetch the application, fetch the
 * payment history detail, or send a GoToPriveLixSettings event built from the view model's args.
 * The caller gets the branch's result.
 */
package pelviRa

import kotlinx.coroutines.CoroutineScope

internal class PaymentHistoryDetailsLoadCoroutine(
    private val kind: Int,
    private val viewModel: RefundViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> run {
                viewModel.cpRepository.getApplication(viewModel.args.applicationId)
            }

            1 -> run {
                viewModel.ticketRepository.getPaymentHistoryDetail(viewModel.args.receiptNo, viewModel.args.refundType)
            }

            else -> run {
                viewModel.eventChannel.send(GoToPriveLixSettings(viewModel.args.passCd, viewModel.args.applicationId))
            }
        }
    }
}
