/*
 * Builds the Compose UI for a phone-number entry screen and for a ticket-usage selection list.
 * showScreen wraps showMobileNumberSection in a Scaffold, and that section collects the view
 * model's flows, passing the values down to the eligibility row, the dial-code card, the text
 * field and the send button, so each emission recomposes those pieces. Text edits and clears go to
 * the view model, while checkbox toggles, dial-code taps and SMS sends go to the fragment. The
 * ticket list draws one stepper row per held ticket, reads each selected count from the UI state
 * by position and sends plus and minus taps back to it.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.view.fragment.account.mobile.MobileAuthenticationFragment
import app.auth.phone.PhoneInputViewModel
import app.ticket.usage2.TicketTermsOfUseBottomSheetUiState
import app.ui.components.AppTextField
import app.ui.modifier.clickableItem
import app.phone.input.PhoneNumberVisualTransformation
import ticket.TicketTermsOfUseHoldInfo
import theme.primaryText
import theme.secondaryText

/**
 * The checkbox is controlled: it shows only the eligible value passed in and reports toggles to
 * the fragment, so the tick changes on screen only when the caller's state changes and this
 * recomposes.
 */
@Composable
internal fun showEligibilityConfirm(eligible: Boolean, fragment: MobileAuthenticationFragment) {
    Spacer(Modifier.height(24.dp))
    Row(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            stringResource(R.string.tour_list_pass_confirm_eligibility),
            color = MaterialTheme.colors.primaryText,
            style = MaterialTheme.typography.bodyText
        )
    }
    Row(
        modifier = Modifier
            .padding(vertical = 10.dp)
            .fillMaxWidth()
            .height(48.dp)
            .background(MaterialTheme.colors.g()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(16.dp))
        // A tap passes the new checked value to the fragment and does not change the box itself.
        Checkbox(
            checked = eligible,
            onCheckedChange = { fragment.onEligibilityCheckedChange(it) },
            colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.accent)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            stringResource(R.string.tour_list_pass_short_stay_visa),
            color = MaterialTheme.colors.secondaryText,
            style = MaterialTheme.typography.i
        )
    }
}


@Composable
internal fun showMobileNumberSection(
    viewModel: PhoneInputViewModel,
    innerPadding: PaddingValues,
    fragment: MobileAuthenticationFragment
) {
    // Each collectAsState subscribes for as long as this composable stays in the composition, and
    // each new value recomposes the parts that read it.
    val phoneNumber by viewModel.phoneNumber.collectAsState()
    val isdCode by viewModel.isdCodeInput.collectAsState()
    // This flow needs an explicit initial value, so the send button starts disabled until the flow
    // emits its first value.
    val isSmsButtonEnabled by viewModel.isSmsButtonEnabled.collectAsState(initial = false)
    val isJapan by viewModel.isJapan.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(MaterialTheme.colors.b())
    ) {
        // The checkbox state comes from the isJapan flow, so its tick follows that flow rather
        // than any local flag.
        showEligibilityConfirm(isJapan, fragment)

        // Main content column for inputs
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colors.b())
        ) {
            Spacer(Modifier.height(8.dp))
            // Section title
            Text(
                stringResource(R.string.tour_list_pass_mobile_number),
                color = MaterialTheme.colors.primaryText,
                style = MaterialTheme.typography.bodyText
            )
            Spacer(Modifier.height(8.dp))
            // Input fields for country code and phone number
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
            ) {
                // The current dial code appears in a tappable card to the left of the number
                // field, and tapping it goes to the fragment.
                showActionLink(isdCode, fragment)
                Spacer(Modifier.width(8.dp))
                // Every change to the text is sent to onPhoneNumberChange, and the field shows
                // whatever phoneNumber the view model emits next. The final lambda clears the
                // number through the view model.
                AppTextField(
                    phoneNumber,
                    { viewModel.onPhoneNumberChange(it) },
                    Modifier.fillMaxHeight(),
                    false,
                    MaterialTheme.typography.i.copy(color = MaterialTheme.colors.inputText),
                    KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
                    null,
                    remember(isdCode) { PhoneNumberVisualTransformation(isdCode) },
                    null,
                    null,
                    null,
                    Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxHeight(),
                    { viewModel.clearPhoneNumber() }
                )
            }
            Spacer(Modifier.height(24.dp))
            // Whether the button is enabled depends only on the flow collected above, and a click
            // goes to the fragment, which starts the SMS send.
            showActionButton(
                stringResource(R.string.tour_list_pass_send_sms_button_title),
                enable = isSmsButtonEnabled,
                click = { fragment.onSendSmsClicked() }
            )
        }
    }
}

@Composable
internal fun showScreen(
    viewModel: PhoneInputViewModel,
    fragment: MobileAuthenticationFragment
) {
    // The Scaffold supplies the padding value that is handed to the section along with the view
    // model and the fragment.
    Scaffold(
        content = { innerPadding ->
            showMobileNumberSection(viewModel, innerPadding, fragment)
        }
    )
}

/**
 * Shows the string s in a flat card with 8dp rounded corners. A tap on the card always calls
 * onCountryCodeClicked, whatever text it shows.
 */
@Composable
internal fun showActionLink(s:String,
                            fragment: MobileAuthenticationFragment
) {
    Card(
        modifier = Modifier.clickableItem(onClick = { fragment.onCountryCodeClicked() }),
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp
    ) {
        Text(s)
    }
}


/**
 * Draws one row per held ticket with 16dp between items, followed by an optional benefit note. The
 * position of each ticket in ticketHoldList is also used to index selectCountList, so the two
 * lists must line up and selectCountList must be at least as long; otherwise showTicketItem throws
 * IndexOutOfBoundsException.
 */
@Composable
internal fun showTicketTermsList(
    uiState: TicketTermsOfUseBottomSheetUiState,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ) {
        val data: TicketTermsOfUse = uiState.ticketTermsOfUse
        data.ticketHoldList.forEachIndexed { index, ticket ->
            showTicketItem(
                uiState = uiState,
                ticket = ticket,
                ticketUseCountList = uiState.selectCountList,
                i = index,
            )
        }

        if (data.benefitList.isNotEmpty()) {
            // Only the first benefit entry is shown, even when benefitList holds more.
            val replaceInfo: ReplaceInfo = data.benefitList[0]
            // The !! throws NullPointerException if the first benefit's text is null, so callers
            // must provide text whenever the list is not empty.
            val text = replaceInfo.text!!
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                color = MaterialTheme.colors.infoText,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.noteText,
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Shows one ticket as its name, the number held and a label, followed by a minus button, the
 * selected count and a plus button. The selected count is ticketUseCountList[i], and it is kept
 * between 0 and ticket.num by the enabled flags on the two buttons.
 */
@Composable
internal fun showTicketItem(
    uiState: TicketTermsOfUseBottomSheetUiState,
    ticket: TicketTermsOfUseHoldInfo,
    ticketUseCountList: List<Int>,
    i: Int,
    ) {
    Row(
        modifier = Modifier.padding(end = 3.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 商品名
        Row(
            modifier = Modifier
                .padding(end = 12.dp)
                .weight(1f)
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name, the held count and the label scroll together horizontally inside a
            // weighted row, so a long name never pushes the steppers off screen.
            Text(
                ticket.ticketName,
                color = MaterialTheme.colors.primaryText,
                style = MaterialTheme.typography.bodyText
            )

            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = "${ticket.num}",
                style = MaterialTheme.typography.numberText
            )

            Text(
                text = stringResource(R.string.ticket_possession),
                modifier = Modifier.padding(start = 2.dp),
                color = MaterialTheme.colors.secondaryText,
                style = MaterialTheme.typography.bodyText
            )
        }

        // Decrease button, disabled when the selected count is zero
        Icon(
            painter = painterResource(
                if (ticketUseCountList[i] == 0) R.drawable.ic_stepper_decrease_off
                else R.drawable.ic_stepper_decrease_on
            ),
            contentDescription = "",
            tint = if (ticketUseCountList[i] == 0) {
                // When the count is 0, the off drawable and the disabled tint are shown and the
                // click is disabled, so this UI cannot send a decrease below zero.
                MaterialTheme.colors.disabled
            } else {
                // Any count above 0 turns the button on, and a tap calls onClickMinus with this
                // index and the ticket name.
                MaterialTheme.colors.accent
            },
            modifier = Modifier
                .size(30.dp)
                .clickable(enabled = ticketUseCountList[i] > 0) { uiState.onClickMinus(i, ticket.ticketName) }
        )

        // Shows the selected count between the two buttons, read from the same list entry the
        // buttons use.
        Text(
            ticketUseCountList[i].toString(),
            modifier = Modifier.padding(horizontal = 11.dp),
            style = MaterialTheme.typography.numberText
        )

        // Increase button, disabled when the selected count reaches the held count
        Icon(
            painter = painterResource(
                if (ticketUseCountList[i] == ticket.num) R.drawable.ic_stepper_increase_off
                else R.drawable.ic_stepper_increase_on
            ),
            contentDescription = "",
            tint = if (ticketUseCountList[i] == ticket.num) {
                // For example, with num = 3 and a count of 3, the off icon and the disabled tint
                // are shown and clicks are ignored.
                MaterialTheme.colors.disabled
            } else {
                // With num = 3 and a count of 2, the button shows accent and a tap calls
                // onClickPlus(i, ticketName). The UI state must then publish the new count for the
                // row to update.
                MaterialTheme.colors.accent
            },
            modifier = Modifier
                .size(30.dp)
                .clickable(enabled = ticketUseCountList[i] < ticket.num) { uiState.onClickPlus(i, ticket.ticketName) }
        )
    }
}
