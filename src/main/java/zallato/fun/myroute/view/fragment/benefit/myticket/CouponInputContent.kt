/*
 * Draws the code entry screen from its fragment's view model. The typed code and the send flag
 * come from state flows, and the loading flag from a LiveData turned into a flow. Typing goes back
 * through onCouponTextChanged, so the field shows only the text the view model holds. Sending
 * calls submitCoupon, and the scan button moves to the scan dialog through the fragment's nav
 * controller.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import app.ui8.AppTheme
import jp.co.toyota.myroute.R

/**
 * The promotion code input: the code field, the registration button (only for a code that isn't empty), a loading bar
 * while the server checks the code, and the code's capture by the camera.
 */
@Composable
fun CouponInputContent(fragment: CouponInputFragment) {
    val viewModel = fragment.viewModel
    val code by viewModel.couponCode.collectAsState()
    val canSend by viewModel.isCouponNotEmpty.collectAsState()
    // remember keeps one flow across recompositions, so loadingState() is not called and converted
    // again on each one; until the LiveData emits, the screen counts as not loading.
    val isLoading by remember { viewModel.loadingState().asFlow() }.collectAsState(false)
    AppTheme {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.ma_coupon_input_code_title), style = MaterialTheme.typography.h5)
            OutlinedTextField(
                value = code,
                onValueChange = viewModel::onCouponTextChanged,
                label = { Text(stringResource(R.string.account_promotion_code_input)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            )
            if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            // Sending needs a code that isn't empty and no check already running, so a second tap
            // during a check starts nothing; once the check ends, the button comes back on its
            // own.
            Button(onClick = viewModel::submitCoupon, enabled = canSend && !isLoading, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.account_promotion_code_registration))
            }
            OutlinedButton(onClick = { fragment.findNavController().navigate(R.id.couponInputCodeScanDialog) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.coupon_qr_scan))
            }
        }
    }
}
