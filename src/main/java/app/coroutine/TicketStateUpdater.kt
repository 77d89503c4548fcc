/*
 * Writes a fixed action into the terms view model's state flow; TicketTermsViewModel passes the
 * constants 0 to 4.
 */
package app.coroutine

import app.ticket.usage2.ActionButton
import app.ticket.usage2.CancelAction
import app.ticket.usage2.ClearAction
import app.ticket.usage2.ConfirmationAction
import app.ticket.usage2.DismissAction
import kotlinx.coroutines.flow.update

/**
 * Sets the action of the sheet state chosen by [index]. */
class TicketStateUpdater(private val index:Int,private val viewModel: TicketTermsViewModel) {

    suspend fun run() {
        viewModel.run {
            // Any index outside 0 to 3, including the 4 from onClickCancelButton, falls through to
            // CancelAction.
            val tempValue = when(index){
                0 -> ActionButton
                1 -> ClearAction
                2 -> ConfirmationAction
                3 -> DismissAction
                else -> CancelAction
            }
            uiState.update { it.copy(action = tempValue) }
        }
    }
}
