package zallato.`fun`.myroute.view.fragment.account.registration

import account.email.SendAuthCodeViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.core2.onDestinationReached
import app.di2.HiltBaseFragment
import app.ui8.observeNavResult
import app.ui8.setNavResult
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R

/**
 * The mail address change screen (destination emailChangeFragment). Its dispatchers read the view
 * model's uiState (app.about.compose.ActionSuspendLambda) and set its nav result.
 */
@AndroidEntryPoint
class EmailChangeFragment : HiltBaseFragment() {
    val viewModel by viewModels<SendAuthCodeViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { EmailChangeContent() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The mail auth code's outcome goes on to the registration info, and this screen leaves too
        // (app.map2.LambdaDispatcher's kind 17).
        observeNavResult<Boolean>(R.id.emailChangeFragment, "update_notification_email") { isChanged ->
            setNavResult("update_notification_email", isChanged)
            onDestinationReached(R.id.emailChangeFragment) { it.popBackStack() }
        }
    }
}
