package zallato.`fun`.myroute.viewmodel.account.registration

import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import user.UserRepository
import storage.MySpotStorage
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.repository.ConfidentialInfoRepository
import zallato.`fun`.myroute.feature.base.view.fragment.common.set
import zallato.`fun`.myroute.utils.ApplicationContextProvider
import zallato.`fun`.myroute.view.fragment.account.registration.ResourceProvider
import logging.Logger
import dialog.DialogHelper

class AccountWithdrawalViewModel(
    private val userRepository: UserRepository,
    private val confidentialInfoRepository: ConfidentialInfoRepository
) :
    BaseViewModel() {

    private val isLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = isLoading.asStateFlow()

    fun logout(context: Context, controller: NavController) {
        viewModelScope.launch {
            isLoading.value = true
            try {
                val logoutResponse = userRepository.logout()
                Logger.debug("#accountWithdrawal : logoutResponse=$logoutResponse")

                // Read only after a successful logout, so storage gets the guest id for the
                // logged-out state.
                val guestId = confidentialInfoRepository.getGuestId()

                //guestIDの更新
                MySpotStorage.saveGuestId(guestId)

                // The result is stored before navigating so the destination can read it.
                controller.set("logout result", true)
                controller.navigate(ResourceProvider.logoutAction())
            } catch (e: ActionRequiredApiException) {
                throw e
            } catch (e: ApiException) {
                Logger.error(e, "#accountWithdrawal : e=$e")
                // An empty or null exception message falls back to the default API error text.
                val message = if (!e.message.isNullOrEmpty()) {
                    e.message
                } else {
                    ApplicationContextProvider.get()!!
                        .getString(R.string.dialog_default_api_error_message)
                }
                controller.Z()
                DialogHelper.showDialog(
                    fragment = controller,
                    message = message,
                    positive = context.getString(R.string.dialog_ok_button)
                )
            }
            // Reached only after success or an ApiException.
            isLoading.value = false
        }
    }
}
