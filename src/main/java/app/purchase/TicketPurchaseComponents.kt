/*
 * Builds the ticket purchase confirmation screen. TicketPurchaseScreen supplies a scaffold with a
 * top bar, TicketTypeSection reads price, ticket, card and busy state from TicketSelectViewModel,
 * and TicketPurchaseSheet lays out a confirm card followed by the ticket summary item. The
 * campaign discount reaches the sheet twice: as a reduced total inside TicketPurchaseInfo and as
 * the coupon amount for the summary rows. The scaffold pads the top system-bar inset and the list
 * pads the bottom one, so each side is padded once.
 */
package app.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ticket5.PaymentDto
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.ScaffoldView
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import ticket.detail.TicketSelectViewModel

/**
 * Used both as the list's top content padding and as the gap between items.
 */
val CardPadding = 16.dp

@Composable
fun TicketPurchaseSheet(
    ticketPurchaseInfo: TicketPurchaseInfo,
    payment: PaymentDto?,
    isBusy: Boolean,
    discountAmount: Int,
    hasCampaign: Boolean,
    campaignName: String?,
    innerPadding: PaddingValues,
    callbacks: PaymentMethodListAdapterCallbacks?
) {
    val pattern = ticketPurchaseInfo.ticketType
    val ticket = ticketPurchaseInfo.ticket
    val totalPrice = ticketPurchaseInfo.totalPriceCompat
    val scrollState = rememberLazyListState()

    // The modifier order matters: innerPadding comes before background, so the background fills
    // only the area inside the scaffold's bars.
    LazyColumn(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxWidth()
            .background(color = ColorSchemeLocal.current.background, shape = RectangleShape)
            // Keeps the last item clear of the bottom system bar
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom)),
        state = scrollState,
        contentPadding = PaddingValues(top = CardPadding),
        verticalArrangement = Arrangement.spacedBy(CardPadding)
    ) {
        // The confirm card is always the first item, with the ticket summary below it.
        item {
            TicketPurchaseConfirmCard(
                ticketPurchaseInfo = ticketPurchaseInfo,
                payment = payment,
                isBusy = isBusy,
                hasCampaign = hasCampaign,
                campaignName = campaignName,
                callbacks = callbacks
            )
        }
        // TicketListItem already returns the item's content lambda, so it is passed as content
        // instead of being called inside an item block.
        item(content = TicketListItem(ticket, pattern, discountAmount, totalPrice))
    }
}

/**
 * Collects view-model state and turns it into the sheet's inputs, recomposing whenever any
 * collected flow emits.
 */
@Composable
fun TicketTypeSection(
    ticketType: TicketTypePattern,
    innerPadding: PaddingValues,
    callbacks: PaymentMethodListAdapterCallbacks?,
    viewModel: TicketSelectViewModel
) {
    // Price state stops collecting while the lifecycle is below STARTED, whereas the other three
    // flows use plain collectAsState.
    val uiState = viewModel.priceStateFlow.collectAsStateWithLifecycle().value
    val ticket = viewModel.ticketState.collectAsState().value
    val creditCard = viewModel.creditCardState.collectAsState().value
    val isBusy = viewModel.isBusy.collectAsState().value
    val totalPrice = uiState.totalPrice()
    val selectedCampaign = uiState.selectedCampaign
    // With no campaign selected the discount is 0 and the total is unchanged. For example, a total
    // of 3000 with a 500 discount gives a totalPriceCompat of 2500, and the summary also shows a
    // 500 coupon row.
    val discountAmount = selectedCampaign?.discountAmount ?: 0
    // isAnyCampaignAvailable falls back to false when campaignList is null.
    TicketPurchaseSheet(
        ticketPurchaseInfo = TicketPurchaseInfo(
            ticketType = ticketType,
            ticket = ticket,
            totalPriceCompat = totalPrice - discountAmount,
            isAnyCampaignAvailable = uiState.campaignList?.useableCampaignExists ?: false
        ),
        payment = creditCard,
        isBusy = isBusy,
        discountAmount = selectedCampaign?.discountAmount ?: 0,
        hasCampaign = selectedCampaign != null,
        campaignName = selectedCampaign?.name,
        innerPadding = innerPadding,
        callbacks = callbacks
    )
}

@Composable
fun TicketPurchaseScreen(
    viewModel: TicketSelectViewModel,
    ticketType: TicketTypePattern,
    callbacks: PaymentMethodListAdapterCallbacks?
) {
    // The scaffold pads only the top system bar, because the bottom inset is already applied by
    // the LazyColumn in TicketPurchaseSheet.
    ScaffoldView(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top)),
        topBar = { TicketPurchaseTopBar(callbacks) }
    ) { innerPadding ->
        TicketTypeSection(ticketType, innerPadding, callbacks, viewModel)
    }
}
