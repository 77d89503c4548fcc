package zallato.`fun`.myroute.view.fragment.account.registration

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.account.settings.PhoneNumberViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The phone number registration screen (destination registrationPhoneNumber). Its callbacks and
 * collectors (app.registration) read the view model's state and side effects.
 */
@AndroidEntryPoint
class RegistrationPhoneNumberFragment : Fragment() {
    val viewModel by viewModels<PhoneNumberViewModel>()
}
