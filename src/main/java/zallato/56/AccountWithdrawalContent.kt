package zallato.`56`

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.identity.AuthProvider
import jp.co.toyota.myroute.R

/**
 * The account withdrawal's confirmation: its title and message, the note on the account center's own account (left out
 * for a Google or Apple sign-in, as the done screen leaves out its link), cancel, which closes the dialog, and withdraw, which the view model carries
 * out; both wait while it runs.
 */
@Composable
internal fun AccountWithdrawalContent(dialog: AccountWithdrawalDialog, accountType: Int) {
    val isLoading by dialog.viewModel.loading.collectAsState()
    Surface {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.dialog_account_withdrawal_title))
            Text(stringResource(R.string.dialog_account_withdrawal_message))
            val provider = AuthProvider.fromValue(accountType)
            if (provider != AuthProvider.GOOGLE && provider != AuthProvider.APPLE) {
                Text(stringResource(R.string.dialog_account_withdrawal_sub_message))
            }
            Row {
                TextButton({ dialog.findNavController().navigateUp() }, enabled = !isLoading) {
                    Text(stringResource(R.string.dialog_cancel_button))
                }
                Button({ dialog.viewModel.logout(dialog.requireContext(), dialog.findNavController()) }, enabled = !isLoading) {
                    Text(stringResource(R.string.dialog_account_withdrawal))
                }
            }
        }
    }
}
