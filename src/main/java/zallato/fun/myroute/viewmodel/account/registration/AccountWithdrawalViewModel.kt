/*
 * Sends the withdrawal request through the repository's logout call on the view model's scope and
 * exposes a loading flag while it runs. Success and API failure each lead to a different
 * navigation.
 */
package zallato.`fun`.myroute.viewmodel.account.registration

import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.auth.LoginFlow as UserRepository
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import jp.co.toyota.myroute.R
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import timber.log.Timber
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The account withdrawal's view model (AccountWithdrawalDialog's): the withdrawal ends the user's session with the
 * stop flag (LoginFlow.logout), then the withdrawal done screen opens; a refusal closes the dialog and shows the
 * server's message.
 */
class AccountWithdrawalViewModel(
    private val userRepository: UserRepository,
) :
    BaseViewModel() {

    /**
     * Only this class writes the flag; the UI reads it through loading.
     */
    private val isLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = isLoading.asStateFlow()

    fun logout(context: Context, controller: NavController) {
        viewModelScope.launch {
            isLoading.value = true
            try {
                userRepository.logout()
                Timber.d("#accountWithdrawal : done")

                controller.navigate(R.id.actionMyPageAccountWithdrawalDone)
            } catch (e: ActionRequiredApiException) {
                // Rethrown untouched, so it skips the dialog handling below; loading is still
                // cleared in finally.
                throw e
            } catch (e: ApiException) {
                Timber.e(e, "#accountWithdrawal : e=$e")
                // Uses the server message when it is present, and otherwise the default error
                // text.
                val message = if (!e.message.isNullOrEmpty()) {
                    e.message
                } else {
                    context.getString(R.string.dialog_default_api_error_message)
                }
                // Leaves the current destination first, then shows the alert with the caller's
                // context.
                controller.navigateUp()
                MaterialAlertDialogBuilder(context)
                    .setMessage(message)
                    .setPositiveButton(context.getString(R.string.dialog_ok_button), null)
                    .show()
            } finally {
                // Runs on success, on handled errors and on the rethrow.
                isLoading.value = false
            }
        }
    }
}
