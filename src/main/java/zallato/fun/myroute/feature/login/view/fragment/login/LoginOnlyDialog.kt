/*
 * Builds a non-cancelable Material dialog from ButtonBinding and reports a metric each time it is
 * created. Its two buttons are bound to LoginOnlyDialogViewAction with codes 0 and 1.
 * LoginOnlyAuthObserver is launched in the fragment's lifecycleScope.
 */
package zallato.`fun`.myroute.feature.login.view.fragment.login

import app.tracking.EventCodes as AvailableArea2
import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.metrics.reportMetric
import ui.binding.ButtonBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import logging.PerfLogger
import app.fragment2.HiltFragment as HiltDialogFragmentBase
import app.login.LoginOnlyDialogArgs
import app.login.LoginOnlyAuthObserver
import app.login.LoginOnlyDialogViewAction
import app.ui7.ViewClickBinder

class LoginOnlyDialog : HiltDialogFragmentBase() {

    /**
     * Navigation arguments for this dialog, read lazily from the fragment's arguments bundle by
     * navArgs().
     */
    val viewModel: LoginOnlyDialogArgs by navArgs()
    /**
     * Assigned in onCreateDialog before any of the non-null assertions below use it.
     */
    private var binding: ButtonBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Runs on every onCreateDialog call, so recreating the dialog reports the metric again.
        val map =
            mapOf("type" to AvailableArea2.CO_004.value)
        reportMetric(
            PerfLogger.logger,
            emptyArray<Any>(),
            "view_popup_member_registration_invitation",
            map
        )

        // Back press and touches outside the dialog do not dismiss it.
        isCancelable = false
        // dialog_login_only.xmlを利用
        binding = ButtonBinding.inflate(requireActivity().layoutInflater)

        // The second argument tells the shared action type which button was tapped: 0 for cancel,
        // 1 for login.
        ViewClickBinder.bind(binding!!.dialogCancel, LoginOnlyDialogViewAction(this, 0))
        ViewClickBinder.bind(binding!!.dialogLogin, LoginOnlyDialogViewAction(this, 1))

        // Uses the fragment's lifecycleScope, not a view lifecycle, so the observer runs until the
        // dialog fragment is destroyed.
        lifecycleScope.launch {
            LoginOnlyAuthObserver(this@LoginOnlyDialog)(this)
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding!!.root).create()
    }

}
