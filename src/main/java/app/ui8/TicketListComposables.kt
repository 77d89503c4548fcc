/*
 * Lays out the ticket screen from a TicketsAvailableState, in up to three sections: applications,
 * tickets in use and purchased tickets. UsageInfoSection may first show a warning notice and a
 * divider, then hands off to TicketList, which reads the state's lists and flags and picks a card
 * composable for each item. SectionHeader keeps the top spacing right, because each header is told
 * whether any earlier section was shown.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ticket.nav.MyIxsaVanChangingInUseData
import app.ticket.nav.TicketsAvailableState
import app.ui8.CpPurchasedScreen.CpPurchasedContent
import jp.co.toyota.myroute.R

object TicketListComposables {
    @Composable
    fun UsageInfoSection(uiState: TicketsAvailableState, modifier: Modifier = Modifier) {
        Column(modifier = modifier) {
            if (uiState.myTicket.usageInfosNgFlg) {
                // The title is read while composing, because stringResource is composable, and the
                // onClick lambda only captures the resulting string.
                val title = stringResource(R.string.ma_my_ticket_docomo_bike_share)
                UsageInfoNgNotice(onClick = { uiState.onClickWarningNotice(title) })
                // An 8dp full-width strip in the divider colour separates the notice from the list
                // below it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(MaterialTheme.colors.dividerColor, RectangleShape)
                )
            }

            TicketList(uiState = uiState)
        }
    }

    @Composable
    fun TicketList(uiState: TicketsAvailableState, modifier: Modifier = Modifier) {
        // Padding goes on after the background, so the background fills the padded area and the
        // cards sit 16dp in from each side.
        Column(
            modifier = modifier
                .background(MaterialTheme.colors.background, RectangleShape)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp) // セクション全体の余白
        ) {
            // Every card in every section is followed by an 8dp spacer, so the last card in a
            // section also leaves a gap before the next header.
            if (uiState.hasCpApplication()) {
                SectionHeader(
                    title = stringResource(R.string.my_ticket_application_ticket_list),
                    isFirst = true
                )
                uiState.cpApplicationList.forEach {
                    ApplicationDetailsContent(
                        cpApplicationData = it,
                        modifier = Modifier
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

            if (uiState.hasUsageOrCpUsage()) {
                SectionHeader(
                    title = stringResource(R.string.my_ticket_in_use_ticket_list),
                    isFirst = uiState.hasCpApplication().not()
                )

                // CPカードを表示
                uiState.cpUsingCardList.forEach { cpCard ->
                    RenderGaldeBex(
                        cpUsingData = cpCard,
                        modifier = Modifier
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // 定期券・乗車券を表示
                uiState.usingTicketList.forEach { usingTicket ->
                    MyTicketSingleCard(
                        modifier = Modifier,
                        myTicket = usingTicket
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                uiState.usingUsageItems.forEach {
                    DocomoBikeShareCard(
                        docomoData = it, modifier = Modifier
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            // The device-changing dialog is not tied to any section flag. It appears between the
            // in-use and purchased sections whenever the notification is non-null, even if neither
            // section is shown.
            val dataChangingInUseNotification =
                uiState.myTicket.myTicketInfoCyroTixDeviceNotification
            if (dataChangingInUseNotification != null) {
                MyIxsaVanChangingInUseDialog(
                    data = MyIxsaVanChangingInUseData(
                        cyroTixDeviceNotification = dataChangingInUseNotification,
                        onClickDeviceChangingButton = uiState.onClickDeviceChangingButton
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            if (uiState.hasReservationOrCpPurchased()) {
                SectionHeader(
                    title = stringResource(R.string.my_ticket_purchased_ticket_list),
                    isFirst = uiState.hasCpApplication().not() && uiState.hasUsageOrCpUsage().not()
                )
                uiState.cpPurchasedCardList.forEach { cpCard ->
                    CpPurchasedContent(
                        cpPurchasedData = cpCard,
                        modifier = Modifier
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // 定期券・乗車券を表示
                uiState.purchasedTicketList.forEach { purchasedTicket ->
                    MyTicketSingleCard(
                        modifier = Modifier,
                        myTicket = purchasedTicket
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                uiState.purchasedDocomoBikeTicketList.forEach {
                    DocomoBikeShareCard(
                        docomoData = it, modifier = Modifier
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }

    @Composable
    fun SectionHeader(title: String, isFirst: Boolean, modifier: Modifier = Modifier) {
        Column(modifier = modifier) {
            // The large gap goes only between sections, so the first header on screen starts right
            // at the column's top padding.
            if (!isFirst) {
                Spacer(modifier = Modifier.height(20.dp)) // セクション間の大きなスペース
            }
            Text(
                text = title,
                color = MaterialTheme.colors.sectionTitleColor,
                style = MaterialTheme.typography.sectionTitleStyle,
                modifier = Modifier
                    .padding(bottom = 8.dp)
            )
        }
    }
}
