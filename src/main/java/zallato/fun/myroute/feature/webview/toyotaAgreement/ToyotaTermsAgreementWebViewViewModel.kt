/*
 * Drives a web view screen through one navigation state flow that starts as ErrorDialog.
 * fetchCompleteLinkComId resets it to ErrorDialog, looks up a URL, then moves to ClosedDialog with
 * that URL or to ConfirmDialog with the error. setLoading only changes ClosedDialog states. On
 * creation it loads an ID token and user info in the background.
 */
package zallato.`fun`.myroute.feature.webview.toyotaAgreement

import base.BaseViewModel
import domain.IsMyRouteDomainUseCase
import user.UserRepository
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.ConfidentialInfoRepository
import zallato.LinkComIdRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

class ToyotaTermsAgreementWebViewViewModel(
    private val linkComIdRepository: LinkComIdRepository,
    private val isMyRouteDomainUseCase: IsMyRouteDomainUseCase,
    confidentialInfoRepository: ConfidentialInfoRepository,
    userRepository: UserRepository,
) : BaseViewModel() {

    private val uiState =
        MutableStateFlow<UserInfoNavigation>(UserInfoNavigation.ErrorDialog)
    val state = uiState.asStateFlow()

    /**
     * Stays "" until the init coroutine's getIdToken call returns, so early readers see an empty
     * string.
     */
    var confidentialInfo = ""
        private set

    var userInfo = ""

    init {
        viewModelScope.launch {
            // Both loads run in order in one coroutine, so if the first throws, userInfo is never
            // set and stays "".
            confidentialInfo = confidentialInfoRepository.getIdToken()
            userInfo = userRepository.getUserInfo()
        }
    }

    fun isMyRouteDomain(url: String): Boolean {
        return isMyRouteDomainUseCase(url)
    }

    override fun setLoading(isLoading: Boolean) {
        // Only a loaded page state carries a loading flag.
        uiState.update {
            when (it) {
                is UserInfoNavigation.ClosedDialog -> it.copy(isLoading = isLoading)
                else -> it
            }
        }
    }

    fun fetchCompleteLinkComId() {
        viewModelScope.launch {
            try {
                // Resets first so a repeated call does not keep showing the previous ClosedDialog
                // URL while the lookup runs.
                uiState.emit(UserInfoNavigation.ErrorDialog)
                val url = linkComIdRepository.getLinkComId("https://web.app-host.example/appLinks/complete_link_com_id")
                if (url != null) {
                    uiState.emit(UserInfoNavigation.ClosedDialog(url))
                } else {
                    // A null URL is handled as an error, so the screen gets a ConfirmDialog
                    // instead of a page without a URL.
                    val error = IllegalArgumentException("Url was null.")
                    Logger.log(error, "#init")
                    uiState.emit(UserInfoNavigation.ConfirmDialog(error))
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine does not show up as an error dialog.
                throw e
            } catch (e: ActionRequiredApiException) {
                // This catch is checked before the ApiException one, so these exceptions leave the
                // coroutine instead of becoming a ConfirmDialog.
                throw e
            } catch (e: ApiException) {
                Logger.log(e, "#init ApiException was occurred.")
                uiState.emit(UserInfoNavigation.ConfirmDialog(e))
            } catch (e: Exception) {
                Logger.log(e, "#init Exception was occurred.")
                uiState.emit(UserInfoNavigation.ConfirmDialog(e))
            }
        }
    }
}
