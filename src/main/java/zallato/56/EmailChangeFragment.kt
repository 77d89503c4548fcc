package zallato.`fun`.myroute.view.fragment.account.registration

import account.email.SendAuthCodeViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.di2.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The mail address change screen (destination emailChangeFragment). Its dispatchers read the view
 * model's uiState (app.about.compose.ActionSuspendLambda) and set its nav result.
 */
@AndroidEntryPoint
class EmailChangeFragment : HiltBaseFragment() {
    val viewModel by viewModels<SendAuthCodeViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { EmailChangeContent() } }
}
