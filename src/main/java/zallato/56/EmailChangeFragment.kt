package zallato.`fun`.myroute.view.fragment.account.registration

import account.email.SendAuthCodeViewModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * The mail address change screen (destination emailChangeFragment). Its dispatchers read the view
 * model's uiState (app.about.compose.ActionSuspendLambda) and set its nav result.
 */
@AndroidEntryPoint
class EmailChangeFragment : Fragment() {
    val viewModel by viewModels<SendAuthCodeViewModel>()
}
