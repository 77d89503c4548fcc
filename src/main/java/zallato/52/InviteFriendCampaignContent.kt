package zallato.`52`

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsDetailResponse

// The invite-a-friend campaign's pieces that its fragments call and no file holds, written from their callers.

/** The campaign screen's bar: the back button and the title. */
@Composable
fun inviteFriendHeader(title: String, onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(R.drawable.ic_common_back), stringResource(R.string.button_go_back))
            }
        },
    )
}

/** The tickets that a friend invited by the campaign can get (the campaign list's rows); none while the detail holds none. */
fun GetCampaignsDetailResponse.getFriendInviteTicketList(): List<GetCampaignsDetailResponse.TicketCampaignList> =
    campaignDetail.ticketCampaignList.orEmpty()
