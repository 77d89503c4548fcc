package mypage

import kotlinx.coroutines.flow.update

/**
 * My page's account taps, kinds 3 (the sign-up entry), 8 (the profile setting) and 12 (the registration info) of
 * MyPageCallback, moved out of it as they stand: its other kinds name targets and view model members that no file
 * holds. Any other kind throws IllegalArgumentException.
 */
class MyPageAccountCallback(
    private val index: Int,
    private val viewModel: MyPageViewModel
) : () -> Unit {

    override fun invoke() {
        when (index) {
            3 -> viewModel.buyGoodsRegistration()
            8 -> {
                // The name is read first, so the target carries the name shown at click time.
                val name = viewModel.viewState.value.displayName
                viewModel.viewState.update { it.copy(action = GoToProfileEdit(displayName = name)) }
            }
            // Passes the value the flow holds now, not later updates.
            12 -> viewModel.viewState.update { it.copy(action = Profile(viewModel.registrationInfoFlow.value)) }
            else -> throw IllegalArgumentException("MyPageAccountCallback kind $index")
        }
    }
}
