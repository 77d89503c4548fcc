/*
 * Draws one lazy-list item: kind 0 gives the usage button section, any other kind the terms-of-use
 * page section, both from the same UI state and pager state.
 */
package app.itemui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import app.layout.lambdas.TermsOfUseSections
import app.ticket.usage2.TicketTermsOfUseBottomSheetUiState
import app.ui8.ComposeSections

class ItemComposable(val content: TicketTermsOfUseBottomSheetUiState, val state: PagerState, val kind: Int
        ) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // With p3 = 17, p3 and 0x11 is 17, not 16, so the body runs; at 16 the composer may skip
        // it.
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            if (kind == 0) ComposeSections.UsageButtonSection(content, state, p2, 0) else TermsOfUseSections.PageSection(content, state, p2, 0)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
