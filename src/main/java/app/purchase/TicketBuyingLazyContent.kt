/*
 * Fills a lazy list with the ticket-buying sections in a fixed order: the action button, the
 * promotion code item, an optional item built from title and isValid, a controller item, and
 * finally the confirm and cancel row. Both the promotion code item and the confirm row depend on
 * whether the form state holds a non-empty code.
 */
package app.purchase

import androidx.compose.foundation.lazy.LazyListScope
import com.google.android.material.bottomsheet.e_2
import app.ui.compose4.ItemContentLambda
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import app.ticket.ui.ControllerItemLambda
import app.ticket5.CreditCardState

class TicketBuyingLazyContent(
    private val formState: CreditCardState?,
    private val bottomSheet: e_2,
    private val ticket: Ticket,
    private val ticketType: TicketTypePattern,
    private val priceIndex: Int,
    private val totalCount: Int,
    private val owner: BenefitReserveController,
    private val title: String,
    private val isValid: Boolean,
    private val isSelectable: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val scope = lazyListScope
        // False when formState or its code is null or the code is empty; a one-character code
        // gives true.
        val hasCode = formState?.code?.let { code -> code.length > 0 } ?: false
        val isEnabled = hasCode
        scope.item {
            ActionButton(ticket, ticketType, priceIndex, totalCount)()
        }
        val test_lambda = ItemContentLambda(
            targetIndex = 2,
            promoteCodeFormState = formState,
            benefitReserveController = owner,
            isWaitingReadOpinion = isEnabled
        )
        scope.item { test_lambda() }
        
        // This item is added only when bottomSheet.c is true, so every later item's position
        // shifts by one.
        if (bottomSheet.c) {
            val lambda = ItemContentLambda(title, isValid, owner)
            scope.item { lambda() }
        }
        val than = ControllerItemLambda(owner, 1)
        scope.item { than() }
        
        // isSelectable fills the isLoading slot, so the confirm row is enabled only when a code is
        // present and isSelectable is false.
        val test_lambda2 = TicketBuyingItemLambda(0, owner, hasCode, isSelectable)
        scope.item { test_lambda2(this) }
    }
}
