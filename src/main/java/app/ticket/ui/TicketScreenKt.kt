/*
 * Draws the Compose UI for ticket purchase: a top bar, a reserve row with a buy-later toggle and a
 * purchase button, and a panel for choosing ticket counts. TicketContent only reads
 * TicketSelectUiState and sends each tap as a TicketSelectUiAction through onAction, so counts,
 * totals and enabled flags change only when a new uiState arrives. The reserve row instead calls
 * callbacks on TicketDetailUiState directly. The item list measures its first row and caps its
 * scroll height at four of those rows. Prices and totals are shown with thousands grouping,
 * followed by the yen string.
 */
package app.ticket.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose5.ClickDebouncer as ClickHandler
import app.click.singleClick as clickableItem
import app.ui3.ToolbarWithTitle
import app.ui3.ActionButton as PrimaryButton
import app.ui.design.CheckableNotice
import app.ui.design.bodyTextArgb
import app.ui.design.captionDefault
import app.ui.design.errorArgb
import app.ui.design.neutralDefault
import app.ui.design.primaryBodyDefault
import app.ui.design.primaryContainerArgb
import app.ui.design.subTextArgb
import app.ui.design.surfaceArgb
import app.ui.design.tertiaryOverlineStyle
import app.ui.design.warningDefault
import coil.compose.AsyncImage
import coil.request.ImageRequest
import jp.co.toyota.myroute.R
import ticket.TicketDetailAmount
import ticket.detail.TicketDetailUiState
import ticket.detail.TicketSelectUiState
import java.text.DecimalFormat

/**
 * Shows the icon as a 33dp tap target with 1.5dp inner padding and no ripple. The caller picks the
 * icon, so enabled only blocks clicks and does not change the look. The interaction source is
 * remembered so the same instance survives recomposition.
 */
@Composable
private fun StepperButton(
    @DrawableRes icon: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val interactionSource = remember { MutableInteractionSource() }
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier
            .size(33.dp)
            .padding(1.5.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
    )
}

/**
 * Lays out the buy-later toggle at the start, then a 12dp gap, then the primary button filling the
 * rest of the row on the background color.
 */
@Composable
private fun ReserveButton(
    uiState: TicketDetailUiState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 16.dp, top = 12.dp, end = 14.dp, bottom = 17.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RentaTixButton(uiState)
        Spacer(modifier = Modifier.width(12.dp))
        // The button's onClick is ClickHandler.handleClick, not a direct call to
        // onClickSelectNumberOfTicket, so that call only happens when the handler passes the click
        // on.
        val clickHandler = ClickHandler { uiState.onClickSelectNumberOfTicket() }
        // Only an empty string falls back to the reserve label; a blank string of spaces is shown
        // as is. ifEmpty is inline, so stringResource can be called inside it.
        val text = uiState.ticketPurchasesButtonText.ifEmpty {
            stringResource(R.string.facility_detail_reserve)
        }

        PrimaryButton(
            onClick = clickHandler::handleClick,
            text = text,
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.ticketPurchasesButtonEnable
        )
    }
}

/**
 * Tapping calls onClickRentaTix only. The on or off image follows isRentaTix, so the toggle looks
 * changed only after the state flips that flag.
 */
@Composable
private fun RentaTixButton(
    uiState: TicketDetailUiState,
) {
    Column(
        modifier = Modifier
            .padding(4.dp)
            .clickableItem(onClick = { uiState.onClickRentaTix() }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = if (uiState.isRentaTix) painterResource(R.drawable.image_buy_later_on) else painterResource(R.drawable.image_buy_later_off),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Crop
        )
        Text(
            text = stringResource(R.string.buy_later),
            color = bodyTextArgb(MaterialTheme.colorScheme),
            style = captionDefault(MaterialTheme.typography)
        )
    }
}

@Composable
fun TicketTopBar(
    isCloseIcon: Boolean,
    state: TicketDetailUiState,
    onBackButtonClicked: () -> Unit
) {
    // The icon is chosen from state.isCloseIcon, which the close icon of the toolbar shows; the
    // isCloseIcon parameter is the same argument, read by the caller.
    val icon = if (state.isCloseIcon) {
        painterResource(R.drawable.ic_common_close)
    } else {
        painterResource(R.drawable.ic_common_back)
    }
    // If ticketData or its name is null, the toolbar gets an empty title rather than failing.
    val title = state.ticketData?.name ?: ""
    ToolbarWithTitle(
        titleText = title,
        onLeftButtonClick = onBackButtonClicked,
        leftButtonPainter = icon
    )
}

/**
 * Public entry point for the reserve row; it delegates to the private ReserveButton.
 */
@Composable
fun ReserveSection(state: TicketDetailUiState) {
    ReserveButton(state)
}

/**
 * The name and price group takes the weighted width, which keeps the steppers and count on the
 * right edge. The caller's modifier is applied first, so on the first row it carries the size
 * listener that measures the row height.
 */
@Composable
private fun PurchaseItemRow(
    item: TicketDetailAmount,
    onIncreaseClick: () -> Unit,
    onDecreaseClick: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.name ?: "",
                color = bodyTextArgb(MaterialTheme.colorScheme),
                style = neutralDefault(MaterialTheme.typography)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The pattern adds grouping separators with the default locale's symbols. For example,
            // a price of 12500 becomes "12,500" in an English locale, and 0 becomes "0".
            Text(text = DecimalFormat("###,###").format(
                item.price
            ), style = tertiaryOverlineStyle(MaterialTheme.typography))
            Spacer(modifier = Modifier.width(2.dp))
            Text(text = stringResource(R.string.yen), style = neutralDefault(MaterialTheme.typography))
        }

        // The icon and the enabled flag both come from currentCount > 0. A row at 0 shows the off
        // icon and ignores taps, which stops its count going negative from this button.
        StepperButton((item.currentCount > 0).let {
            if (it) R.drawable.ic_stepper_decrease_on else R.drawable.ic_stepper_decrease_off },
            enabled = item.currentCount > 0,
            onClick = onDecreaseClick, modifier = Modifier.padding(end = 8.dp) )

        Text(
            text = item.currentCount.toString(),
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = 8.dp),
            textAlign = TextAlign.Center,
            style = tertiaryOverlineStyle(MaterialTheme.typography)
        )
        // The increase button is always enabled, so any upper limit must be applied where
        // CountIncreased is handled.
        StepperButton(R.drawable.ic_stepper_increase_on, enabled = true,
            onClick = onIncreaseClick)
    }
}

/**
 * The selection panel has a heading, an optional notice, a scrollable item list, a divider, the
 * expiry and total row, and the next-step button.
 */
@Composable
internal fun TicketContent(
    uiState: TicketSelectUiState,
    onAction: (TicketSelectUiAction) -> Unit,
    modifier: Modifier,
) {
    // Height of the first item row; the list is capped at four times this height
    val itemHeight = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Recomputed only when the measured height changes. For example, a first row of 120px at
    // density 3 gives 480px, which is 160dp.
    val listMaxHeight = remember(itemHeight.intValue) {
        with(density) { (itemHeight.intValue * 4).toDp() }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 12.dp),
    ) {
        Text(
            text = stringResource(R.string.select_number_of_purchases_ticket),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp, bottom = 12.dp),
            textAlign = TextAlign.Center,
            style = warningDefault(MaterialTheme.typography)
        )

        val noticeList = uiState.prePurchaseNotes
        // The notice appears only when it has a non-null title. The check is not shown as ticked
        // until the state updates prePurchaseNotesChecked.
        if (noticeList?.title != null) {
            CheckableNotice(
                title = noticeList.title ?: "",
                message = noticeList.message,
                isChecked = uiState.prePurchaseNotesChecked,
                onCheckedChange = { onAction(TicketSelectUiAction.PrePurchaseNotesToggled) },
                modifier = Modifier.padding(top = 12.dp, bottom = 16.dp)
            )
        }

        // The interop connection lets this scroll share nested scrolling with a View-based parent.
        // The height cap is added only after the first row reports a size, so the first layout is
        // uncapped. It sits before verticalScroll so it limits the viewport while the content
        // scrolls inside it.
        Column(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .then(if (itemHeight.intValue > 0) Modifier.heightIn(max = listMaxHeight) else Modifier)
                .verticalScroll(rememberScrollState())
        ) {
            uiState.items.forEachIndexed { index, item ->
                val modifier = if (index == 0) {
                    // The lambda is remembered so the modifier keeps one stable callback. Writing
                    // itemHeight triggers the listMaxHeight recomputation. Only row 0 is measured,
                    // so rows of other heights make the four-row cap approximate, and an empty
                    // item list leaves the list uncapped.
                    val onSizeChanged = remember { { size: IntSize -> itemHeight.intValue = size.height } }
                    Modifier.onSizeChanged(onSizeChanged)
                } else Modifier

                // Each action carries its own item, so the handler knows which row changed.
                PurchaseItemRow(
                    item = item,
                    onIncreaseClick = { onAction(TicketSelectUiAction.CountIncreased(item)) },
                    onDecreaseClick = {
                        onAction(TicketSelectUiAction.CountDecreased(item))
                    },
                    modifier = modifier
                )

            }

            // The caution text sits inside the scrolling column, so it scrolls with the items and
            // counts against the height cap.
            if (uiState.cautionText.isNotEmpty()) {
                Text(
                    text = uiState.cautionText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    color = primaryContainerArgb(MaterialTheme.colorScheme),
                    textAlign = TextAlign.End,
                    style = primaryBodyDefault(MaterialTheme.typography)
                )
            }
        }

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            color = errorArgb(MaterialTheme.colorScheme)
        )

        // The expiry and total sit outside the scroll area, so they stay visible however long the
        // list is.
        ValidUntilAndTotal(
            uiState.expireDate,
            uiState.totalAmount,
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        )
        // The button's enabled state comes only from purchaseButtonEnable; this panel does not
        // check the notice itself.
        PrimaryButton(
            onClick = { onAction(TicketSelectUiAction.NextStepClicked) },
            text = uiState.nextStepText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            enabled = uiState.purchaseButtonEnable
        )
    }
}

/**
 * Puts the date into the valid_until format string in a weighted slot. The total label, amount and
 * yen text stay together at the end. The amount uses the same grouping pattern as item prices.
 */
@Composable
private fun ValidUntilAndTotal(
    date: String,
    totalPrice: Int,
    modifier: Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(R.string.valid_until, date),
            modifier = Modifier.weight(1f),
            color = subTextArgb(MaterialTheme.colorScheme),
            style = primaryBodyDefault(MaterialTheme.typography))
        Spacer(modifier = Modifier.width(24.dp))
        Text(text = stringResource(R.string.total_amount), style = neutralDefault(MaterialTheme.typography))
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = DecimalFormat("###,###").format(totalPrice), style = tertiaryOverlineStyle(MaterialTheme.typography))
        Text(text = stringResource(R.string.yen), style = neutralDefault(MaterialTheme.typography))
    }

}
