package zallato.`56`

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.fragment2.HiltFragment
import app.identity.AuthProvider
import app.prefs.AppPrefs
import zallato.`fun`.myroute.viewmodel.account.registration.AccountWithdrawalViewModel

@AndroidEntryPoint
class AccountWithdrawalDialog : HiltFragment() {
    internal val viewModel: AccountWithdrawalViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back press and outside touches cannot dismiss the dialog; it closes only from its own
        // content.
        isCancelable = false

        // UNKNOWN when no account type has been stored.
        val accountType = AppPrefs.getSharedPreferences().getInt("ACCOUNT_TYPE", AuthProvider.UNKNOWN.value)
        return ComposeView(requireContext()).apply {
            setContent {
                AccountWithdrawalContent(
                    this@AccountWithdrawalDialog,
                    accountType
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the window background so only the composed content's own shape and colour show.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fills the screen width, and the height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
