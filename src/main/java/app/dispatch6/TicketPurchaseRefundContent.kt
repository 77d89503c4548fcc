/*
 * Builds composable content lambdas for purchase-history screens. One is a lazy-list item that
 * shows refund details followed by insurance notices. The other is the inside of a select box that
 * shows the current choice and a down arrow. Both are plain functions that return the lambda, so
 * the caller places the result in a `LazyItemScope` or `BoxScope` respectively. The select box
 * opens by writing to state the caller owns rather than holding its own.
 */
package app.dispatch6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketPurchaseHistoryDetailFragment
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import selection.SelectOption
import theme.iconSecondary
import theme.tertiaryBodyStyle
import ticket.OptionInfo
import ticket.SettlementInfo

/**
 * Refund details always render first, and insurance notices follow in the list's order.
 */
fun TicketPurchaseRefundContent(
    state: SettlementInfo,
    refundStatusType: RefundStatusType,
    selectable: Boolean,
    fragmentProvider: TicketPurchaseHistoryDetailFragment,
    insuranceList: ArrayList<OptionInfo>,
): @Composable LazyItemScope.() -> Unit = {
    RefundDetailContent(state, refundStatusType, selectable, fragmentProvider)
    if (insuranceList.isNotEmpty()) {
        insuranceList.forEach { optionInfo ->
            // Only options of type 0 get an insurance notice
            if (optionInfo.optionType == 0) {
                // A list with no type-0 options renders only the refund details.
                InsuranceNotice(optionInfo, fragmentProvider)
            }
        }
    }
}

/**
 * Both `MutableState` holders belong to the caller; a click sets each to true, and resetting them
 * is left to the caller. The click lambda is remembered with `enabled` and `focusManager` as keys,
 * so it is rebuilt only when one of those changes.
 */
fun SelectableContainerContent(
    enabled: Boolean,
    focusManager: FocusManager,
    isExpanded: MutableState<Boolean>,
    isFocused: MutableState<Boolean>,
    selectedOption: SelectOption?,
): @Composable BoxScope.() -> Unit = {
    val onClick = remember(enabled, focusManager) {
        {
            // While disabled, a click does nothing and leaves focus and both states untouched.
            if (enabled) {
                // Focus is cleared first so any other focused field lets go before this box marks
                // itself focused and expanded.
                focusManager.clearFocus()
                isFocused.value = true
                isExpanded.value = true
            }
        }
    }
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Falls back to the hint text while nothing is selected
        Text(
            text = selectedOption?.label ?: stringResource(R.string.ma_common_hint_select),
            style = MaterialTheme.typography.tertiaryBodyStyle,
        )
        // The weighted spacer takes all leftover width, which pushes the arrow to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // The arrow is decorative, so it has no content description.
        Icon(
            painter = painterResource(R.drawable.ic_common_down),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(24.dp),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
    }
}
