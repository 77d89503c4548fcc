package mypage

import kotlinx.coroutines.flow.update

class MyPageCallback(
    private val index: Int,
    private val viewModel: MyPageViewModel
) : () -> Unit {

    override fun invoke() {
        // Each index maps to one action. Any other value, negative ones included, opens
        // PaymentSettingsDialog.
        when (index) {
            0 -> viewModel._viewState.update { it.copy(action = Company3) }
            1 -> viewModel._viewState.update { it.copy(action = DialogState) }
            2 -> viewModel.buyGoodsMember()
            3 -> viewModel.buyGoodsRegistration()
            // The debug entry works only outside production.
            4 -> if (!viewModel._viewState.value.isProduction) {
                // Without prior activation, the pass code dialog is shown first
                if (viewModel.repository.isDebugActivated) {
                    viewModel._viewState.update { it.copy(action = ClearAction) }
                } else {
                    viewModel._viewState.update { it.copy(visibleDebugActivatePassCodeDialog = true) }
                }
            }
            5 -> viewModel._viewState.update { it.copy(visibleDebugActivatePassCodeDialog = false) }
            6 -> viewModel.checkPasscode()
            7 -> viewModel.loadMemoList()
            8 -> {
                // The name is read first, so the target carries the name shown at click time.
                val name = viewModel._viewState.value.displayName
                viewModel._viewState.update { it.copy(action = GoToProfileEdit(name = name)) }
            }
            9 -> viewModel._viewState.update { it.copy(action = CollectRouteMapStateAu) }
            10 -> {
                // Only a Banner with a non-null id opens the referral page. Otherwise nothing
                // happens.
                val campaignId = (viewModel._viewState.value.campaignState as? Banner)?.id
                if (campaignId != null) {
                    viewModel._viewState.update { it.copy(action = GoReferFriendPageTarget(campaignId = campaignId.toInt())) }
                }
            }
            11 -> viewModel._viewState.update { it.copy(action = SpecialCoupon) }
            // Passes the value the flow holds now, not later updates.
            12 -> viewModel._viewState.update { it.copy(action = Profile(viewModel.registrationInfoFlow.value)) }
            13 -> viewModel._viewState.update { it.copy(action = IntegratePayment) }
            else -> viewModel._viewState.update { it.copy(action = PaymentSettingsDialog) }
        }
    }
}
