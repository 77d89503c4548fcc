/*
 * Re-invokes a detail section composable with the captured detail, modifier and flags: kind 0
 * calls CouponDetailSection, and any other kind calls TicketDetailSection. The incoming integer is
 * unboxed and ignored; the stored flags, with the lowest bit set, go through updateChangedFlags
 * instead.
 */
package app.dispatch6;

import androidx.compose.ui.Modifier;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TicketModifierLambda implements Function2 {
    public final int kind;
    public final TicketUsageHistoryChildUiModel detail;
    public final Modifier modifier;
    /**
     * Changed flags from the original call, replayed on every invocation.
     */
    public final int flags;

    public TicketModifierLambda(TicketUsageHistoryChildUiModel detail, Modifier modifier, int flags, int i) {
        this.kind = i;
        this.detail = detail;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int variant = this.kind;
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        switch (variant) {
            case 0: {
                TicketHistoryComposablesKt.CouponDetailSection(this.detail, this.modifier, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                TicketHistoryComposablesKt.TicketDetailSection(this.detail, this.modifier, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
