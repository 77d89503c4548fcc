/*
 * Shows a dialog that cannot be cancelled when sign-in has failed with a multi-login result,
 * offering a login button and a second button. Once the fragment is started, it tells the
 * LoginStatusViewModel which of the two multi-login result codes occurred. Each button click first
 * notifies the view model and then asks the presenter to navigate. When the view is destroyed, the
 * dialog's key is removed from the error handler's shared acquiredKeys.
 */
package zallato.`64`

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.shared.ErrorHandler as ErrorHandlerModel
import javax.inject.Inject
import jp.co.toyota.myroute.R
import logging.FirebaseLoggingUtils
import presenter.MultiLogInAlertDialogPresenter
import timber.log.Timber
import status.LoginStatusViewModel as MultiLogInViewModel

@AndroidEntryPoint
class MultiLogInAlertDialog : Hilt_MultiLogInAlertDialog() {

    @Inject
    lateinit var errorHandlerModel: ErrorHandlerModel

    @Inject
    lateinit var presenter: MultiLogInAlertDialogPresenter

    /**
     * Resolved lazily because getButton needs the AlertDialog built in onCreateDialog; the first
     * read happens in onStart, after the dialog exists.
     */
    private val loginButton: Button by lazy {
        (requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
    }
    private val topButton: Button by lazy {
        (requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE)
    }

    private val viewModel: MultiLogInViewModel by viewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        // The check and the removal run under the collection's own monitor, so they form one step
        // for any other code that locks the same object.
        synchronized(errorHandlerModel.acquiredKeys) {
            if (errorHandlerModel.acquiredKeys.contains("KEY_MULTI_LOG_IN_ALERT_DIALOG")) {
                errorHandlerModel.acquiredKeys.remove("KEY_MULTI_LOG_IN_ALERT_DIALOG")
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Listeners are set here so that the buttons do not dismiss the dialog automatically
        loginButton.setOnClickListener {
            viewModel.onConfirmBtnClicked()
            presenter.navigateToLoginFragment()
        }

        topButton.setOnClickListener {
            viewModel.onCancelBtnClicked()
            presenter.navigateToGuide()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Timber.d("savedInstanceState=$savedInstanceState")

        FirebaseLoggingUtils.logEvent("view_logout_dialog", emptyMap())

        // Back presses and touches outside the dialog do not close it, so only the two buttons
        // act.
        isCancelable = false

        // Runs once the lifecycle reaches STARTED; any result code other than the two multi-login
        // codes only logs an error and does not update the view model.
        lifecycleScope.launchWhenStarted {
            when (AppSessionCoordinator.getSignInResultCode()) {
                SignInResultCode.ERROR_MULTI_SIGN_IN -> {
                    viewModel.onMultiLogIn()
                }
                SignInResultCode.ERROR_AUTO_SIGN_IN_MULTI_SIGN_IN -> {
                    viewModel.onMultiAutoLogIn()
                }
                else -> {
                    Timber.e("Unknown ResultCode=${AppSessionCoordinator.getSignInResultCode()}")
                }
            }
        }

        val builder = MaterialAlertDialogBuilder(requireContext())

        builder.setMessage(R.string.multi_login_message)
            .setPositiveButton(R.string.multi_login_goto_login, null)
            .setNegativeButton(R.string.multi_login_goto_top, null)

        return builder.create()
    }
}
