package zallato.`fun`.myroute.view.fragment.benefit.myticket

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.click.singleClick
import app.contact.Campaign
import app.ui8.setNavResult
import java.text.DecimalFormat
import jp.co.toyota.myroute.R
import theme.bodyTextStyle
import theme.linkTextColor
import theme.subtitleText

/** The key under which the coupon sheet hands the chosen campaign back to the purchase. */
const val SELECTED_CAMPAIGN_KEY = "selected_campaign"

/**
 * The purchase's coupon sheet: the campaigns that apply to the counted tickets, each with its description and discount
 * and a use button, which hands the campaign back to the purchase (SELECTED_CAMPAIGN_KEY) and closes the sheet.
 */
@Composable
fun TicketBottomSheetContent(claimList: List<Campaign>, fragment: TicketBuyingBottomSheetDialog) {
    val format = DecimalFormat("###,###")
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.ticket_buying_detail_coupon), style = MaterialTheme.typography.subtitleText)
        claimList.forEach { campaign ->
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(campaign.name.orEmpty(), style = MaterialTheme.typography.bodyTextStyle)
                    Text(campaign.description.orEmpty(), style = MaterialTheme.typography.bodyTextStyle)
                    Text(
                        stringResource(R.string.ticket_buying_price_with_coupon_format, format.format(campaign.discountAmount ?: 0)),
                        style = MaterialTheme.typography.bodyTextStyle,
                    )
                }
                Text(
                    stringResource(R.string.ma_ticket_buying_bottom_sheet_coupon_button),
                    Modifier.singleClick(onClick = {
                        fragment.setNavResult(SELECTED_CAMPAIGN_KEY, campaign)
                        fragment.findNavController().navigateUp()
                    }).padding(8.dp),
                    color = MaterialTheme.colorScheme.linkTextColor,
                    style = MaterialTheme.typography.bodyTextStyle,
                )
            }
        }
    }
}
