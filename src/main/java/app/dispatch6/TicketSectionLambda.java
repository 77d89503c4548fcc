/*
 * Re-invokes UsageHistoryDetailContent with the captured state and modifier. Kind 0 and every
 * other kind make the same call, and the flags passed are always updateChangedFlags(1), not a
 * captured value.
 */
package app.dispatch6;

import androidx.compose.ui.Modifier;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TicketSectionLambda implements Function2 {
    public final int kind;
    public final TicketUsageHistoryDetailUiState source;
    public final Modifier modifier;

    /**
     * The third argument is not stored, and the last one becomes kind.
     */
    public TicketSectionLambda(TicketUsageHistoryDetailUiState source, Modifier modifier, int unused, int i) {
        this.kind = i;
        this.source = source;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int variant = this.kind;
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        switch (variant) {
            default: {
                TicketHistoryComposablesKt.UsageHistoryDetailContent(this.source, this.modifier, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                TicketHistoryComposablesKt.UsageHistoryDetailContent(this.source, this.modifier, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
