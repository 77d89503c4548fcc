/*
 * Two flows drive the coupon screen: campaigns supplies the list, and the view model's uiStateFlow
 * supplies only the loading flag. The scan and input buttons sit above the list and simply forward
 * to the host's callbacks.
 */
package zallato.`52`

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.model.CampaignViewModel
import app.ui8.AppTheme
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.StateFlow
import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsResponse

/**
 * My page's special coupons: the coupons that promotion codes gave the account (each opens its campaign), a loading
 * bar while they are fetched, and the ways to add one: scanning a code or typing it.
 */
@Composable
fun SpecialCouponScreen(
    campaigns: StateFlow<List<GetCampaignsResponse.CampaignList>>,
    viewModel: CampaignViewModel,
    onClickItem: (Int) -> Unit,
    onClickCodeScan: () -> Unit,
    onClickInputCode: () -> Unit,
) {
    // Both flows are read through delegated properties, so an emission from either one recomposes
    // the screen.
    val list by campaigns.collectAsState()
    val state by viewModel.uiStateFlow.collectAsState()
    AppTheme {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.account_promotion_code_title), style = MaterialTheme.typography.h5)
            // The progress bar is drawn in addition to the list, so coupons already loaded stay
            // visible during a fetch.
            if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            Row(Modifier.padding(vertical = 8.dp)) {
                OutlinedButton(onClick = onClickCodeScan, modifier = Modifier.padding(end = 8.dp)) { Text(stringResource(R.string.coupon_qr_scan)) }
                OutlinedButton(onClick = onClickInputCode) { Text(stringResource(R.string.account_promotion_code_input)) }
            }
            Text(stringResource(R.string.account_promotion_code_available_benefits_title), style = MaterialTheme.typography.subtitle1)
            // The empty message waits until loading ends, so an empty list mid-fetch shows only
            // the progress bar.
            if (list.isEmpty() && !state.isLoading) Text(stringResource(R.string.account_promotion_code_available_benefits_not_exist_msg))
            // Each campaign becomes one full-width tappable title, in the order the flow's list
            // gives them.
            list.forEach { campaign ->
                Text(
                    campaign.mainTitle.orEmpty(),
                    Modifier.fillMaxWidth().clickable { campaign.campaignCd?.let(onClickItem) }.padding(vertical = 12.dp),
                )
            }
        }
    }
}
