package app.coroutines

import app.ticket.usage2.TicketTermsOfUseBottomSheetUiState

// Hands each page change of the terms-of-use sheet to its state's onPageChanged (DispatchLambda's kind 20, moved out:
// the built state is another version).
class TermsPageCollector(val target: Any?, val kind: Int) : r70.j_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun h(value: Any?) {
        when (kind) {
            20 -> {
                // toInt truncates toward zero, so 2.7 becomes page 2.
                val v = (value as Number).toInt()
                val ui = target as TicketTermsOfUseBottomSheetUiState
                val cb = ui.onPageChanged
                val flag = ui.item.getNumberUnSelectableFlg()
                cb.invoke(v, flag)
            }
        }
    }
}
