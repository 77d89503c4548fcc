/*
 * Turns a fixed index into one reaction on MyPageViewModel when the instance is called as a
 * no-argument function. The index is captured at construction, so each instance always runs the
 * same when-branch. Most branches change one field of _viewState through update, while 2, 6 and 7
 * call viewModel methods instead.
 */
package mypage

import kotlinx.coroutines.flow.update

class MyPageCallback(
    private val index: Int,
    private val viewModel: MyPageViewModel
) : () -> Unit {

    override fun invoke() {
        // Each index maps to one action. Any other value, negative ones included, opens
        // PaymentSettingsDialog. Kinds 3, 8 and 12 (the account taps) stand in MyPageAccountCallback.
        when (index) {
            // update retries the copy against the latest value, so concurrent state changes are
            // not lost.
            0 -> viewModel._viewState.update { it.copy(action = Company3) }
            1 -> viewModel._viewState.update { it.copy(action = DialogState) }
            2 -> viewModel.buyGoodsMember()
            4 -> if (!viewModel._viewState.value.isProduction) {
                // Without prior activation, the pass code dialog is shown first
                if (viewModel.repository.isDebugActivated) {
                    viewModel._viewState.update { it.copy(action = ClearAction) }
                } else {
                    viewModel._viewState.update { it.copy(visibleDebugActivatePassCodeDialog = true) }
                }
            }
            // Hides the dialog and leaves action untouched.
            5 -> viewModel._viewState.update { it.copy(visibleDebugActivatePassCodeDialog = false) }
            6 -> viewModel.checkPasscode()
            7 -> viewModel.loadMemoList()
            9 -> viewModel._viewState.update { it.copy(action = CollectRouteMapStateAu) }
            10 -> {
                // The safe cast gives null unless campaignState is a Banner, so the tap does
                // nothing for any other state.
                val campaignId = (viewModel._viewState.value.campaignState as? Banner)?.id
                if (campaignId != null) {
                    viewModel._viewState.update { it.copy(action = GoReferFriendPageTarget(campaignId.toInt())) }
                }
            }
            11 -> viewModel._viewState.update { it.copy(action = SpecialCoupon) }
            13 -> viewModel._viewState.update { it.copy(action = IntegratePayment) }
            else -> viewModel._viewState.update { it.copy(action = PaymentSettingsDialog) }
        }
    }
}
