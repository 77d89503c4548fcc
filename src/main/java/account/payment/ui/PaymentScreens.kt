/*
 * Draws the payment-information screen and the confirmation dialogs that go with it.
 * paymentInfoScreen puts a header bar above a section that has a title, an optional help icon and
 * a lazy list. Each list entry is drawn as a row chosen by the runtime type of that entry. Every
 * tap becomes a PaymentInfoAction passed to the caller's onAction, so the caller owns all
 * behaviour and state changes. dialogContent works separately: it maps a PaymentDialog to a
 * ConfirmDialog whose button callbacks come from the dialog object itself. Apart from the
 * remembered help-button debouncer, these composables keep no state of their own and read
 * everything from their parameters.
 */
package account.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui7.HeaderBar
import app.ui.compose5.ClickDebouncer
import designsystem.ConfirmDialog
import designsystem.cursorArgb
import designsystem.highlightArgb
import designsystem.neutralDefault
import designsystem.sectionTitleStyle
import designsystem.selectionArgb
import designsystem.surfaceArgb
import designsystem.tertiaryCaptionStyle
import designsystem.transparentArgb
import extensions.clickable
import jp.co.toyota.myroute.R

/**
 * Trailing text for a linked wallet row. The caller's modifier comes before the 12dp padding, so a
 * clickable passed in also covers the padding around the text.
 */
@Composable
private fun unregisterRow(modifier: Modifier) {
    Text(
        text = stringResource(id = R.string.account_payment_unregister),
        modifier = modifier.padding(12.dp),
        color = surfaceArgb(MaterialTheme.colorScheme),
        style = tertiaryCaptionStyle(MaterialTheme.typography)
    )
}

/**
 * Shows the ConfirmDialog that matches the given dialog state. The caller decides when to call
 * this and which dialog object to pass.
 */
@Composable
fun dialogContent(dialog: PaymentDialog) {
    // DefaultErrorState draws nothing, so passing it shows no dialog at all. Each other branch
    // hands the object to a builder that reads its callbacks.
    when (dialog) {
        is ErrorDialog -> communicationErrorDialog(dialog)
        is DefaultErrorState -> {}
        is CreditCardExpiredDialog -> creditCardExpiredDialog(dialog)
        is WalletRegisterDialog -> deleteConfirmDialog(dialog)
        is WalletUnregisterDialog -> cancelCooperationDialog(dialog)
        is GoPayPayPageDialog -> externalAppDialog(dialog)
    }
}

/**
 * Trailing action label made of text, a 4dp gap and a 16dp tinted icon. The caller's modifier,
 * which usually carries the click, goes on the whole Row, so the text and the icon form one tap
 * target.
 */
@Composable
private fun menuRow(textRes: Int, iconRes: Int, modifier: Modifier) {
    // The padding comes after the caller's modifier, so the click area includes the 12dp margin on
    // every side.
    Row(
        modifier = modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        stringResource(id = textRes).let { text ->
            Text(
                text = text,
                color = cursorArgb(MaterialTheme.colorScheme),
                style = tertiaryCaptionStyle(MaterialTheme.typography)
            )
        }
        Spacer(modifier = Modifier.size(4.dp))
        // The icon is tinted with a theme colour so it matches the label; its empty content
        // description leaves the meaning to the text.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(color = highlightArgb(MaterialTheme.colorScheme))
        )
    }
}

/**
 * Asks the user to update an expired credit card. Both dismiss flags are false, so in this dialog
 * only the confirm and cancel buttons call back into the dialog object; onDismissRequest is still
 * passed through.
 */
@Composable
fun creditCardExpiredDialog(dialog: CreditCardExpiredDialog) {
    ConfirmDialog(
        onDismissRequest = dialog.onDismissRequest,
        confirmText = stringResource(id = R.string.account_payment_update),
        onConfirm = { dialog.onConfirm() },
        title = stringResource(id = R.string.account_payment_credit_card_expired_title),
        message = stringResource(id = R.string.account_payment_credit_card_expired_question),
        cancelText = stringResource(id = R.string.dialog_cancel_button),
        onCancel = { dialog.onCancel() },
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
}

/**
 * Top-level screen. The back action from the header and every action from the list below are sent
 * through the same onAction.
 */
@Composable
fun paymentInfoScreen(
    state: PaymentInfoUiState,
    onAction: (PaymentInfoAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The arguments are positional: the back callback, the title text, then state.isLoading.
        HeaderBar(
            { onAction(PaymentInfoAction.Back) },
            stringResource(id = R.string.setting_payment_info),
            state.isLoading
        )
        paymentMethodSection(uiState = state, onAction = onAction)
    }
}

/**
 * Section with a title row and a payment-method list. It fills the width and the height it is
 * given.
 */
@Composable
private fun paymentMethodSection(
    uiState: PaymentInfoUiState,
    onAction: (PaymentInfoAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.b(),
                shape = RectangleShape
            )
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(id = R.string.account_payment_method),
                color = selectionArgb(MaterialTheme.colorScheme),
                style = sectionTitleStyle(MaterialTheme.typography)
            )
            // The help icon and its 4dp gap appear only for users where isDigitalPassportUser is
            // false.
            if (!uiState.isDigitalPassportUser) {
                Spacer(modifier = Modifier.width(4.dp))
                // The debouncer below is remembered once and keeps the first lambda it was given.
                // Reading onAction through this updated state lets that old lambda still reach the
                // newest onAction after recomposition.
                val currentOnAction = rememberUpdatedState(onAction)
                val onHelpClick = { currentOnAction.value(PaymentInfoAction.HelpClick) }
                // Because this remember sits inside the if, the debouncer is thrown away when the
                // icon leaves composition and a new one is made when it comes back.
                val clickDebouncer = remember { ClickDebouncer(onHelpClick) }
                // Taps go through clickDebouncer.onClick and not straight to onAction; the 20dp
                // size keeps the button next to the title.
                IconButton(
                    onClick = clickDebouncer::onClick,
                    modifier = Modifier.size(20.dp)
                ) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
            }
        }
        // The list gets the same onAction, so list taps and header taps reach one handler.
        paymentMethodList(uiItems = uiState.uiItems, onAction = onAction)
    }
}

/**
 * Lazy list of payment methods. The items are typed as Any, and each one is drawn according to its
 * runtime type.
 */
@Composable
private fun paymentMethodList(
    uiItems: List<Any>,
    onAction: (PaymentInfoAction) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.background(color = MaterialTheme.colorScheme.g(), shape = RectangleShape)
    ) {
        // The when has no else branch, so an item of any other type takes up a list slot but draws
        // nothing.
        items(uiItems) { item ->
            when (item) {
                is GmoCreditCardState -> paymentMethodCard(uiState = item, onAction = onAction)
                is PayPayState -> externalLinkItem(data = item, onAction = onAction)
                is WalletState -> linkedWalletItem(data = item, onAction = onAction)
            }
        }
    }
}

/**
 * Credit-card row: a leading icon, then the title and optional description, then a trailing
 * register or change label.
 */
@Composable
private fun paymentMethodCard(
    uiState: GmoCreditCardState,
    onAction: (PaymentInfoAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, which gives the fillMaxHeight
    // spacer and menuRow a bounded height to fill. The trailing tap target can then span the full
    // row height.
    Row(
        modifier = modifier
            .padding(vertical = 12.dp)
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.size(16.dp))
        // The 8dp padding inside the 40dp size leaves a 24dp drawn icon centred in a 40dp slot.
        Image(
            painter = painterResource(id = R.drawable.ic_credit),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .padding(8.dp)
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The weight takes up the leftover width, which pushes the trailing label to the row's
        // end.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = uiState.title,
                    color = transparentArgb(MaterialTheme.colorScheme),
                    style = MaterialTheme.typography.c
                )
                // The warning triangle appears only when isExpired is true. Tapping it sends
                // CreditCardWarningClick carrying this card's state, so the handler knows which
                // card it was.
                if (uiState.isExpired) {
                    Spacer(modifier = Modifier.size(4.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_common_exclamatiionmark_triangle),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .clickable { onAction(PaymentInfoAction.CreditCardWarningClick(uiState)) },
                        colorFilter = ColorFilter.tint(color = surfaceArgb(MaterialTheme.colorScheme))
                    )
                }
            }
            // The description line is drawn only when description is not null.
            uiState.description?.let { description ->
                Text(
                    text = description,
                    color = cursorArgb(MaterialTheme.colorScheme),
                    style = neutralDefault(MaterialTheme.typography)
                )
            }
        }
        Spacer(
            modifier = Modifier
                .width(8.dp)
                .fillMaxHeight()
        )
        // The label reads change when isLinked is true and registration when it is false. Either
        // way, a tap sends CreditCardClick with this card's state.
        menuRow(
            textRes = if (uiState.isLinked) R.string.account_payment_change else R.string.account_payment_registration,
            iconRes = R.drawable.ic_common_forward,
            modifier = Modifier
                .fillMaxHeight()
                .clickable { onAction(PaymentInfoAction.CreditCardClick(uiState)) }
        )
        Spacer(modifier = Modifier.width(4.dp))
    }
}

/**
 * Communication error dialog with a single OK button.
 */
@Composable
fun communicationErrorDialog(dialog: ErrorDialog) {
    ConfirmDialog(
        onDismissRequest = dialog.onDismissRequest,
        confirmText = stringResource(id = R.string.dialog_ok_button),
        onConfirm = { dialog.onConfirm() },
        message = dialog.message ?: stringResource(id = R.string.cancel_to_communication_error)
    )
}

/**
 * All its text, including the button labels, comes from the WalletRegisterDialog object and not
 * from string resources. The dismiss behaviour is left to ConfirmDialog's defaults.
 */
@Composable
private fun deleteConfirmDialog(dialogState: WalletRegisterDialog) {
    ConfirmDialog(
        onDismissRequest = dialogState.onDismissRequest,
        confirmText = dialogState.confirmButtonName,
        onConfirm = { dialogState.onConfirm() },
        title = dialogState.title,
        message = dialogState.message,
        cancelText = dialogState.cancelButtonName,
        onCancel = { dialogState.onCancel() }
    )
}

/**
 * Confirms ending the wallet link, with a title and buttons but no message body. The button labels
 * come from string resources, and the default dismiss behaviour is kept.
 */
@Composable
private fun cancelCooperationDialog(dialogState: WalletUnregisterDialog) {
    ConfirmDialog(
        onDismissRequest = dialogState.onDismissRequest,
        confirmText = stringResource(id = R.string.dialog_delete_button),
        onConfirm = { dialogState.onConfirm() },
        title = stringResource(id = R.string.account_payment_toyota_wallet_cancel_cooperation),
        cancelText = stringResource(id = R.string.dialog_cancel_button),
        onCancel = { dialogState.onCancel() }
    )
}

/**
 * Asks before leaving for an external app. As with the expired-card dialog, both dismiss flags are
 * false and the answer is sent through onConfirm or onCancel.
 */
@Composable
fun externalAppDialog(dialog: GoPayPayPageDialog) {
    ConfirmDialog(
        onDismissRequest = dialog.onDismissRequest,
        confirmText = stringResource(id = R.string.dialog_ok_button),
        onConfirm = { dialog.onConfirm() },
        title = stringResource(id = R.string.dialog_go_to_external_app),
        cancelText = stringResource(id = R.string.dialog_cancel_button),
        onCancel = { dialog.onCancel() },
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
}

/**
 * Wallet row. Its icon and trailing action both depend on isLinked.
 */
@Composable
private fun linkedWalletItem(
    data: WalletState,
    onAction: (PaymentInfoAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // This row has no intrinsic height, unlike the credit-card and external-link rows.
    Row(
        modifier = modifier.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.size(16.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_type_toyota_wallet),
            contentDescription = "",
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.size(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = data.title,
                    color = transparentArgb(MaterialTheme.colorScheme),
                    style = MaterialTheme.typography.c
                )
                Spacer(modifier = Modifier.size(4.dp))
                // When linked, the icon is an edit pencil that sends WalletEditClick. Otherwise it
                // is a more icon that sends WalletMenuClick. Both icons are 20dp, so the 4dp
                // spacer before them always has something to separate.
                if (data.isLinked) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_common_edit),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .clickable { onAction(PaymentInfoAction.WalletEditClick) },
                        colorFilter = ColorFilter.tint(color = cursorArgb(MaterialTheme.colorScheme))
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.ic_common_more),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .clickable { onAction(PaymentInfoAction.WalletMenuClick) },
                        colorFilter = ColorFilter.tint(color = cursorArgb(MaterialTheme.colorScheme))
                    )
                }
            }
            // The description is drawn only when it is not null, the same as in the credit-card
            // row.
            data.description?.let { description ->
                Text(
                    text = description,
                    color = cursorArgb(MaterialTheme.colorScheme),
                    style = neutralDefault(MaterialTheme.typography)
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // When linked, the trailing action is the unregister text, which sends
        // WalletUnregisterClick. Otherwise it is a link label with an external-link icon, which
        // sends WalletLinkClick carrying this wallet's state.
        if (data.isLinked) {
            unregisterRow(
                modifier = Modifier.clickable { onAction(PaymentInfoAction.WalletUnregisterClick) }
            )
        } else {
            menuRow(
                textRes = R.string.account_payment_linkage,
                iconRes = R.drawable.ic_common_externallink,
                modifier = Modifier
                    .fillMaxHeight()
                    .clickable { onAction(PaymentInfoAction.WalletLinkClick(data)) }
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
    }
}

/**
 * Row for an external payment page: a logo, a title that fills the width and a tappable
 * external-link icon at the end.
 */
@Composable
private fun externalLinkItem(
    data: PayPayState,
    onAction: (PaymentInfoAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(vertical = 12.dp)
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.size(16.dp))
        Image(
            painter = painterResource(id = 2131165723),
            contentDescription = "",
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.size(8.dp))
        // With fill set to true, the title takes all the remaining width, so the link icon always
        // sits at the row's right edge.
        Text(
            text = data.title,
            modifier = Modifier.weight(1f, true),
            color = transparentArgb(MaterialTheme.colorScheme),
            style = MaterialTheme.typography.c
        )
        // The clickable is applied before the padding, so the tap target includes it. The icon is
        // drawn at 16dp, but it takes taps across 16 + 2×16 = 48dp of width and 16 + 2×12 = 40dp
        // of height.
        Image(
            painter = painterResource(id = R.drawable.ic_common_externallink),
            contentDescription = "",
            modifier = Modifier
                .clickable { onAction(PaymentInfoAction.PayPayClick) }
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .size(16.dp),
            colorFilter = ColorFilter.tint(color = highlightArgb(MaterialTheme.colorScheme))
        )
    }
}
