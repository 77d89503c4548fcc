package app.coroutine

import app.ticket.usage2.TicketTermsItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * app.about.compose.ActionSuspendLambda's kinds 24 and 25, moved out as they stand: sets the terms sheet's usage
 * button label (24) or its option list (25) in the view model's state. It stays outside the build:
 * app/coroutine/TicketTermsViewModel.kt is outside the build, and no file holds
 * app.ticket.usage2.TicketTermsItems.
 */
class TicketTermsStateUpdate(private val state: Any?, private val target: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            24 -> {
                // state is the view model and target is the new label. Only the usage button label
                // changes; the rest of the terms state is kept.
                val uiState = (state as TicketTermsViewModel).uiState
                val text = target as String
                uiState.update {
                    val usageButton = it.termsOfUse.usageButton.copy(label = text)
                    it.copy(termsOfUse = it.termsOfUse.copy(usageButton = usageButton))
                }
                return Unit
            }
            25 -> {
                val uiState = (state as TicketTermsViewModel).uiState
                // Replaces the whole item list with target. Its element type is not checked here.
                val items = target as List<*>
                uiState.update { it.copy(items = TicketTermsItems(items)) }
                return Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
