/*
 * Turns a plus or minus tap into a one-shot action in the terms sheet state: index 0 gives
 * OnClickMinus and any other index gives OnClickPlus, both carrying number and label.
 */
package app.coroutine

import app.ticket.usage2.OnClickMinus
import app.ticket.usage2.OnClickPlus
import kotlinx.coroutines.flow.update

class TicketPageUpdater(
    private val index: Int,
    private val viewModel: TicketTermsViewModel,
    private val number: Int,
    private val label: String,
) {
    suspend fun run() {
        viewModel.run {
            val targetValue = if (index == 0){
                OnClickMinus(number,label)
            }else{
                OnClickPlus(number,label)
            }
            uiState.update { currentState -> currentState.copy( action = targetValue) }
        }
    }

}
