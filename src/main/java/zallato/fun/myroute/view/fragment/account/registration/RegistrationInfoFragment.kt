package zallato.`fun`.myroute.view.fragment.account.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.account.settings.AccountSettingsViewModel
import app.di2.HiltBaseFragment
import app.registration.RegistrationResultCallback
import app.ui8.observeNavResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.value.RealPhoneNumber

/**
 * The registration-info screen (destination myPageRegistrationInfo), as the start's navigation names it
 * (app.core2's observeSavedStateValue, app.startup.ActionDispatcher) and My page opens it; its view model is
 * AccountSettingsViewModel (the app's app/registration collectors read it as this fragment's viewModel).
 */
class RegistrationInfoFragment : HiltBaseFragment() {
    internal val viewModel: AccountSettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { RegistrationInfoContent() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The phone number registration hands back the number that its SMS code confirmed.
        observeNavResult<RealPhoneNumber>(R.id.myPageRegistrationInfo, "registration phone number") { number ->
            viewModel.setSecretNumber(number, null)
        }
        // The two-step verification's outcome: whether the two-step login is now on.
        observeNavResult<Boolean>(R.id.myPageRegistrationInfo, "registration two step") { isOn ->
            viewModel.uiStateHolder.value.phoneNumber?.let { viewModel.setSecretNumber(it, isOn) }
        }
        // The mail address change's outcome: the account is loaded again to show the new address.
        observeNavResult(R.id.myPageRegistrationInfo, "update_notification_email", RegistrationResultCallback(this, view))
    }
}
