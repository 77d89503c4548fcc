/*
 * Composable lambda for the usage-history detail screen, with its kind fixed by the constructor
 * used. The two-argument constructor gives kind 0, which draws a toolbar with a localized title,
 * the click handler and the state's loading flag, and skips when the changed bits allow. The
 * three-argument constructor gives kind 1, which re-invokes HistoryDetailScaffold with the
 * captured state and handler.
 */
package app.dispatch6;

import app.toolbar.Toolbars;
import app.ui7.StringResources;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TicketUsageLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final TicketUsageHistoryDetailUiState expanded;

    /**
     * The third argument is ignored; this constructor always yields kind 1.
     */
    public TicketUsageLambda(TicketUsageHistoryDetailUiState expanded, Function0 onClick, int unused) {
        this.kind = 1;
        this.expanded = expanded;
        this.onClick = onClick;
    }

    public TicketUsageLambda(Function0 onClick, TicketUsageHistoryDetailUiState expanded) {
        this.kind = 0;
        this.onClick = onClick;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int variant = this.kind;
        Composer composer = (Composer) arg0;
        switch (variant) {
            default: {
                TicketHistoryComposablesKt.HistoryDetailScaffold(this.expanded, this.onClick, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                int changed = (Integer) arg1;
                if (composer.skipping(changed & 1, (changed & 3) != 2)) {
                    String str = StringResources.stringResource(jp.co.toyota.myroute.R.string.ma_ticket_usage_history_details, composer);
                    // The loading flag is read from the captured state at composition time and
                    // handed to the toolbar.
                    boolean isLoading = expanded.isLoading;
                    Toolbars.toolbar(str, this.onClick, null, null, isLoading, false, null, null, 0L, composer, 0, 492);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
