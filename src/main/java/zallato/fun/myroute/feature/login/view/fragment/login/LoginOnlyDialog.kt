package zallato.`fun`.myroute.feature.login.view.fragment.login

import analytics.AvailableArea2
import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import animation.CommonHelpers
import ui.binding.ButtonBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import logging.PerfLogger
import app.login.HiltDialogFragmentBase
import app.login.LoginOnlyDialogArgs
import app.login.LoginOnlyDialogViewAction
import app.ui7.ViewClickBinder

class LoginOnlyDialog : HiltDialogFragmentBase() {

    private val viewModel: LoginOnlyDialogArgs by navArgs()
    private var binding: ButtonBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Logged each time the dialog is created, including re-creation after a configuration
        // change.
        val map =
            mapOf("type" to AvailableArea2.CO_004.code)
        CommonHelpers.to(
            PerfLogger.logger,
            emptyArray<Any>(),
            "view_popup_member_registration_invitation",
            map
        )

        // Back press and outside taps do nothing; only the two buttons close the dialog.
        isCancelable = false
        // dialog_login_only.xmlを利用
        binding = ButtonBinding.inflate(requireActivity().layoutInflater)

        // The action id tells the buttons apart: 0 for cancel, 1 for login.
        ViewClickBinder.bind(binding!!.dialogCancel, LoginOnlyDialogViewAction(this, 0))
        ViewClickBinder.bind(binding!!.dialogLogin, LoginOnlyDialogViewAction(this, 1))

        // Runs in the fragment's scope, so collection stops when the dialog fragment is destroyed.
        lifecycleScope.launch {
            collectLoginOnlyDialogEvents(this@LoginOnlyDialog)
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding!!.root).create()
    }

}
