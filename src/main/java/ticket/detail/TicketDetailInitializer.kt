package ticket.detail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * TicketDetailViewModel2's start ([kind] 0, its only body): the ticket select sheet's state from the
 * ticket in its navigation arguments.
 */
internal class TicketDetailInitializer(
    private val owner: TicketDetailViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The price kinds to count, the expiry, the cautions (incidentals), the pre-purchase notes and the
     * sheet's purchase button. Notes without a title are not shown, so they count as checked.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val ticket = owner.ticket
        owner.mutableUiState.update {
            it.copy(
                items = ticket.ticketPrice,
                expireDate = ticket.expireDate.orEmpty(),
                cautionText = ticket.incidentals.orEmpty(),
                nextStepText = ticket.bottomSheetPurchaseButton.text,
                isPurchasable = ticket.bottomSheetPurchaseButton.enable,
                prePurchaseNotes = ticket.prePurchaseNotes,
                prePurchaseNotesChecked = ticket.prePurchaseNotes?.title == null,
            )
        }
    }
}
