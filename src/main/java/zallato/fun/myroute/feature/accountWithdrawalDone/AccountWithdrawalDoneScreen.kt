package zallato.`fun`.myroute.feature.accountWithdrawalDone

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R

/** The withdrawal done screen's composed part: the message that the account is withdrawn. */
@Composable
fun AccountWithdrawalDoneScreen() {
    Text(stringResource(R.string.account_withdrawal_done), Modifier.padding(vertical = 16.dp))
}
