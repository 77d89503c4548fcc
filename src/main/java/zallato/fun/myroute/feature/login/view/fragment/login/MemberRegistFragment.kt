/*
 * Shows the member-registration login screen as Compose content, driven by a LoginViewModel shared
 * across the login navigation graph. onStart refreshes the UI state, and onViewCreated passes the
 * view model's event and process-state flows to handler objects while the view is at least
 * STARTED. onResume reads an auth redirect from the activity intent's data URI and sends it to the
 * view model. A back press reports Cancelled and navigateToLoginIfNeeded reports LoggedIn, each
 * before navigating up. The one tracked error dialog lives in alertDialog and is cleared in
 * onStop.
 */
package zallato.`fun`.myroute.feature.login.view.fragment.login

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import auth2.Error as AuthError
import auth2.Success as AuthSuccess
import auth2.DigitalPassportSuccess
import auth2.sendAuthResult as setAuthResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.identity.LoginInfo
import app.identity.LoginStatus
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.login2.LoginViewModel
import app.di2.HiltBaseFragment
import app.login.LoginStatusHandler
import app.login.MemberRegistFragmentArgs
import app.login.MemberRegistHandler
import app.prefs.AppPrefs
import app.ui8.observeNavResult
import app.ui8.ThemeAttrs.logViewWithLocation as sendTeaTea

@AndroidEntryPoint
class MemberRegistFragment : HiltBaseFragment() {

    /**
     * Scoped to the login_navigation graph, so every fragment in that graph gets the same
     * instance, and its state survives moving between them.
     */
    internal val viewModel: LoginViewModel by navGraphViewModels(R.id.login_navigation) {
        defaultViewModelProviderFactory
    }

    internal val args: MemberRegistFragmentArgs by navArgs()

    companion object {
        // Any dialog already shown is dismissed before the new one is built, so at most one
        // tracked dialog exists; the listener runs only from the OK button.
        fun showErrorDialog(
            fragment: MemberRegistFragment, title: String?,
            message: String?,
            listener: () -> Unit
        ) {
            fragment.alertDialog?.dismiss()
            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton(R.string.login_abort_error_dialog_ok_button) { _, _ ->
                listener.invoke()
            }
            // Stored so that onStop and the next call can dismiss it.
            fragment.alertDialog = builder.create().also { it.show() }
        }
    }

    private var alertDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view's lifecycle rather than the fragment's, which
            // matches a view that is recreated on each onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MemberRegistContent(args)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so residence country, the dev feature flag and the stored account
        // type are read again after coming back from another screen or the background.
        viewModel.loginUiState.update {
            it.copy(
                isJapan = AppPrefs.residenceCountries == ResidenceCountries.JAPAN,
                isDevFeatureVisible = viewModel.featureFlags.isDevFeatureEnabled(),
                accountType = viewModel.accountTypeRepository.load()
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismissing here keeps a dialog from outliving the visible screen; clearing the reference
        // means the next showErrorDialog has nothing to dismiss.
        alertDialog?.dismiss()
        alertDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sendTeaTea(AnalyticsEvent.MEMBER_REGISTRATION_LOGIN)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so events aren't handled
            // while the fragment is hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.loginEventFlow.collect { MemberRegistHandler(this@MemberRegistFragment, 2)(it) } }
                launch { viewModel.processStateFlow.collect { LoginStatusHandler(this@MemberRegistFragment)(it) } }
            }
        }
        // When a result with this key arrives for this destination, the screen leaves by
        // navigating up.
        observeNavResult<Any>(R.id.memberRegistFragment, "web_app_not_found_result_key") {
            findNavController().navigateUp()
        }
        // Tied to viewLifecycleOwner so the callback is removed with the view; back reports
        // Cancelled to the caller before leaving.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {
            this@MemberRegistFragment.setAuthResult(LoginInfo(LoginStatus.Cancelled))
            this@MemberRegistFragment.findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()

        val isLoginProcessing = viewModel.loginPageOpenedState.value
        val statusBeforeLogin = viewModel.processState.value.loginStatus

        // Turns the activity's deep-link data into an auth result: a non-empty code wins, then a
        // non-empty sessionId, then error_description. A URI with no scheme, or with none of the
        // three, gives null. For example ?code=abc&sessionId=x yields AuthSuccess with abc.
        val authResult = requireActivity().intent.data?.let { uri ->
            when {
                uri.scheme.isNullOrEmpty() -> null
                else -> {
                    val code = uri.getQueryParameter("code")
                    if (!code.isNullOrEmpty()) {
                        // コード認証結果
                        AuthSuccess(code)
                    } else {
                        val sessionId = uri.getQueryParameter("sessionId")
                        if (!sessionId.isNullOrEmpty()) {
                            // セッションID認証結果
                            DigitalPassportSuccess(sessionId)
                        } else {
                            // エラー情報
                            uri.getQueryParameter("error_description")?.let { AuthError(it) }
                        }
                    }
                }
            }
        }

        // Read from the current back-stack entry's saved state, where the agreement-update result
        // is left under this key.
        val latestResult = findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>(
            "agreement_update_result_key"
        )
        // A re-login is due only when the view model holds a post-agreement mode and the result is
        // exactly true; null or false skip it.
        val needsLoginRedirect = viewModel.afterAgreementTermsState.value != null && latestResult == true

        // Nothing happens unless the login page was opened and the status before login is not
        // Cancelled; then a redirect result comes first, an agreement re-login second, and a reset
        // otherwise.
        if ((isLoginProcessing || authResult != null) && statusBeforeLogin != LoginStatus.Cancelled && isLoginProcessing) {
            if (authResult != null) {
                when (authResult) {
                    is AuthSuccess -> viewModel.onLoginRedirect(authResult.code, requireContext())
                    is DigitalPassportSuccess -> viewModel.onSessionRedirect(authResult.sessionId, requireContext())
                    is AuthError -> viewModel.retry(authResult.description)
                }
                // Clears the intent data after handling so the same redirect isn't processed again
                // on the next onResume.
                val intent = requireActivity().intent
                intent.data = null
                requireActivity().intent = intent
            } else if (needsLoginRedirect) {
                val mode = viewModel.afterAgreementTermsState.value
                if (mode != null) {
                    // Removing the key consumes the result, so a later resume doesn't start
                    // another re-login.
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>(
                        "agreement_update_result_key")
                    viewModel.onReLogin(mode)
                }
            } else {
                viewModel.onLoginPageReset() // ログイン中、ログインページへリセット
            }
        }
    }

    fun navigateToLoginIfNeeded() {
        // Does nothing while loading; otherwise it reports LoggedIn to the caller and leaves.
        if (!viewModel.loginUiState.value.isLoading) {
            setAuthResult(LoginInfo(LoginStatus.LoggedIn))
            findNavController().navigateUp()
        }
    }
}
