/*
 * Renders the confirm and cancel button row of a reservation list for one of two screens, chosen
 * by kind. Kind 0 treats the state as a BenefitReserveController and wires
 * TicketBuyingClickHandler kinds 5 and 6. Any other kind treats the state as a
 * ReserveTicketController, wires ReserveTicketClickHandler kinds 1 and 2 and adds its own confirm
 * text. In both cases the buttons are enabled only when isEnabled is true and isLoading is false.
 */
package app.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import app.support2.ReserveTicketController
import app.ticket.reserve.ReserveTicketClickHandler

class TicketBuyingItemLambda(
    private val kind: Int,
    private val state: Any?,
    private val isEnabled: Boolean,
    private val isLoading: Boolean
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        when (kind) {
            0 -> {
                // The cast throws if the state object does not match the kind.
                val controller = state as BenefitReserveController
                val modifier = Modifier
                    .background(MaterialTheme.colorScheme.g())
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                val enabled = isEnabled && !isLoading
                // remember keyed on the controller keeps the same handler instance across
                // recompositions and builds a new one only when the controller changes.
                val onConfirm = remember(controller) { TicketBuyingClickHandler(controller, 5) }
                val onCancel = remember(controller) { TicketBuyingClickHandler(controller, 6) }
                ReserveConfirmButton(
                    enabled = enabled,
                    onConfirm = onConfirm,
                    onCancel = onCancel,
                    modifier = modifier
                )
            }
            else -> {
                val controller = state as ReserveTicketController
                val modifier = Modifier
                    .background(MaterialTheme.colorScheme.g())
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                val isEnabled = isEnabled && !isLoading
                val confirmButtonText = stringResource(R.string.reserve_ticket_confirm_btn_text)
                val onConfirm = remember(controller) { ReserveTicketClickHandler(controller, 1) }
                val onCancel = remember(controller) { ReserveTicketClickHandler(controller, 2) }
                ReserveConfirmButton(
                    enabled = isEnabled,
                    onConfirm = onConfirm,
                    onCancel = onCancel,
                    modifier = modifier,
                    text = confirmButtonText
                )
            }
        }
    }
}
