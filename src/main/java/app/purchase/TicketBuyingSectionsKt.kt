/*
 * Lays out the purchase-confirmation footer: a payment-method section, then a panel of three
 * bulleted link rows. Each row passes its tap to a callback supplied by the caller.
 * TicketBuyingScreen provides the texts and callbacks, and TicketBuyingButton draws each row.
 */
package app.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import app.ui7.clickableItem
import app.ui8.textColor

/**
 * Width in dp of the bullet column in TicketBuyingButton, so every row's text starts at the same
 * offset.
 */
val spacing = 20f

@Composable
fun TicketBuyingScreen(
    onBusinessHandleFeeListClick: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    onCommercialTransactionsActClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        showPaymentMethod(
            buyingItems = stringResource(R.string.ma_ticket_buying_purchase_confirmation_items)
        )
        // The panel spaces its rows 4dp apart inside 16dp padding, over a background taken from
        // the color scheme.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.g())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // 事業所取扱手数料一覧
            TicketBuyingButton(
                text = stringResource(R.string.ticket_buying_business_handling_fee_list),
                onClick = onBusinessHandleFeeListClick
            )
            // 利用上の注意
            TicketBuyingButton(
                text = stringResource(R.string.ticket_buying_terms_of_use),
                onClick = onTermsOfUseClick
            )
            //  - 以下、特定商取引法に基づく表示
            TicketBuyingButton(
                text = stringResource(R.string.ticket_buying_commercial_transactions_act),
                onClick = onCommercialTransactionsActClick
            )
        }
    }
}

@Composable
fun TicketBuyingButton(text: String, onClick: () -> Unit) {
    // The whole row is clickable, not only the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableItem { onClick() },
        verticalAlignment = Alignment.Top
    ) {
        // The bullet has a fixed width and the text takes the remaining width through weight, so
        // long text wraps within its own column; top alignment keeps the bullet beside the first
        // line.
        Text(text = "・",
            modifier = Modifier.width(spacing.dp),
            color = MaterialTheme.colorScheme.textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.j)
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = MaterialTheme.colorScheme.textColor,
            style = MaterialTheme.typography.j)
    }
}
