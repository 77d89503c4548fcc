/*
 * Shows the two-step authentication screen in Compose and wires its outcomes to the login flow's
 * shared view model. A Boolean navigation result delivered to this destination sends
 * LoginAction.Success to that shared model. A BackLoginScreen action from the fragment's own model
 * and the system back press both lead to exit(). exit() asks for confirmation before logging out
 * through the shared model.
 */
package zallato.`fun`.myroute.feature.login.view.fragment.login

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.login2.LoginViewModel
import app.login2.TwoStepAuthViewModel
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import app.login.LoginTwoStepAuthContent
import app.login.LoginTwoStepAuthFragmentArgs
import app.core2.addBackPressedCallback as handleBackPress
import app.di2.HiltBaseFragment
import app.ui8.NaviConTheme

@AndroidEntryPoint
class LoginTwoStepAuthFragment : HiltBaseFragment() {
    /**
     * Scoped to this fragment; its action flow is collected in onViewCreated.
     */
    internal val loginViewModel: TwoStepAuthViewModel by viewModels()

    internal val authEventViewModel: LoginTwoStepAuthFragmentArgs by navArgs()

    /**
     * Scoped to the login_navigation graph's back stack entry, so destinations in that graph share
     * one instance. It uses the fragment's default factory, the same one viewModels() would use.
     */
    internal val twoStepAuthViewModel: LoginViewModel by navGraphViewModels(R.id.login_navigation) { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                NaviConTheme {
                    LoginTwoStepAuthContent()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged on each view creation, including when returning to this fragment from the back
        // stack.
        logViewWithLocation(AnalyticsEvent.TWOSTEP_AUTHENTICATION_SEND)
        // The delivered Boolean is not read in the lambda, so any result posted under this key
        // leads to Success.
        this.observeNavResult<Boolean>(
            R.id.loginTwoStepAuthFragment,
            "login_two_step_auth_result_key",
        ) {
            twoStepAuthViewModel.onAction(LoginAction.Success)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each new
            // start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.action.collect {
                    // Only BackLoginScreen is handled; other actions are ignored here.
                    when (it) {
                        is LoginAction.BackLoginScreen -> exit()
                    }
                }
            }
        }
        // Replaces the default back navigation with the confirmation dialog.
        handleBackPress { exit() }
    }

    /**
     * The cancel button does nothing beyond closing the dialog. The OK button calls logout on the
     * graph-scoped model, and this method does not navigate itself.
     */
    private fun exit() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.dialog_login_two_step_auth_login_not_completed)
            setMessage(R.string.dialog_login_two_step_auth_exit_msg)
            setNegativeButton(R.string.dialog_login_two_step_auth_cancel_button) { _, _ -> }
            setPositiveButton(R.string.dialog_login_two_step_auth_ok_button) { _, _ ->
                twoStepAuthViewModel.logout()
            }
        }.show()
    }
}
