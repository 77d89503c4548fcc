package zallato.`fun`.myroute.view.fragment.account.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.account.settings.PhoneNumberViewModel
import app.di2.HiltBaseFragment
import app.ui8.observeNavResult
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.update
import zallato.`fun`.myroute.data.value.Country
import zallato.`fun`.myroute.data.value.RealPhoneNumber

/**
 * The phone number registration screen (destination registrationPhoneNumber). Its callbacks and
 * collectors (app.registration) read the view model's state and side effects.
 */
class RegistrationPhoneNumberFragment : HiltBaseFragment() {
    val viewModel by viewModels<PhoneNumberViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { RegistrationPhoneNumberContent() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The country code list sets the chosen country under this key as it closes.
        observeNavResult<Country>(R.id.registrationPhoneNumber, "country_code_select_result") { country ->
            viewModel.uiState.update { it.copy(country = country) }
        }
        // The SMS code entry's outcome (app.registration.RegistrationPhoneNumberCallback's kind 1 in compiled form): a
        // confirmed number goes back to the registration info under "registration phone number"; a failure stays here.
        observeNavResult<Boolean>(R.id.registrationPhoneNumber, "REGISTRATION_SMS_CHECK_COMPLETE_RESULT_KEY") { confirmed ->
            if (!confirmed) return@observeNavResult
            val state = viewModel.uiStateFlow.value
            val navController = findNavController()
            navController.previousBackStackEntry?.savedStateHandle?.set("registration phone number", RealPhoneNumber(state.country.isdCode, state.phoneNumber))
            navController.popBackStack()
        }
    }
}
