package navargs

import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.TicketAdditionalOption
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType

/**
 * The payment completed screen's arguments (the ones that the global action to it puts: complete_type,
 * purchase_completed_message, ticket_additional_option, reserve_ticket_title, isFromMainMap), as its view model reads
 * them from its saved state.
 */
data class PaymentCompletedArguments(
    val completeType: PaymentCompletedType,
    val purchaseCompletedMessage: String?,
    val ticketAdditionalOption: TicketAdditionalOption?,
    val reserveTicketTitle: String?,
    val isFromMainMap: Boolean,
) : NavArgs
