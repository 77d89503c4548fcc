/*
 * Runs the task chosen by kind against the view model's state and repositories. Every kind other
 * than 0 and 1 takes the observation branch.
 */
package mypage

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import remoteconfig.RemoteConfigFetcher

// kind: 0=debug password check 1=notice refresh 2=notice read-state observation
internal class PasswordCheckLambda(private val kind: Int, private val viewModel: MyPageViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                // The dialog is closed before the check, so it is dismissed whatever the result.
                viewModel.viewState.update { it.copy(debugDialogState = null) }
                val correctPassword =
                    (viewModel.remoteConfigRepository as RemoteConfigFetcher).getString("android_debugmenu_password")
                val entered = viewModel.viewState.value.passCode
                // A match enables the debug menu and posts ClearAction, and any mismatch posts
                // PasswordErrorAction.
                if (entered == correctPassword) {
                    viewModel.debugRepository.isDebugMenuEnabled = true
                    viewModel.viewState.update { it.copy(action = ClearAction) }
                } else {
                    viewModel.viewState.update { it.copy(action = PasswordErrorAction) }
                }
            }

            1 -> viewModel.brileRexRepository.refreshNotices("4,13")

            else -> viewModel.brileRexRepository.allReadFlow.collectLatest {
                viewModel.refreshNoticeUnreadState()
            }
        }
    }

}
