/*
 * Re-invokes one of two ticket receive composables with a captured view state and modifier, acting
 * as a two-argument callback whose first argument is the composer. The kind chosen at construction
 * picks the target: 0 draws the receive screen, and any other value draws the processing content.
 */
package app.ixsavan;

import modifier.UiModifier;

import runtime.snapshot.ComposeUtils;
import runtime.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeviceActionLambda implements Function2 {
    public final int kind;
    public final TicketReceiveUiState viewModel;
    public final UiModifier state;

    public DeviceActionLambda(TicketReceiveUiState ticketReceiveUiState, UiModifier modifier, int changed, int i) {
        this.kind = i;
        this.viewModel = ticketReceiveUiState;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $changed;
        switch (this.kind) {
            case 0: {
                UiComposer $composer = (UiComposer) obj;
                TicketReceiveUiState viewModel = this.viewModel;
                UiModifier state = this.state;
                // The changed flags are rebuilt from the constant 1 on every call rather than
                // taken from the second argument, which this method never reads.
                $changed = ComposeUtils.updateChangedFlags(1);
                TicketDialogs.showReceiveScreen(viewModel, state, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                UiComposer $composer2 = (UiComposer) obj;
                TicketReceiveUiState viewModel2 = this.viewModel;
                int $changed2 = ComposeUtils.updateChangedFlags(1);
                TicketDialogs.showProcessingContent(viewModel2, this.state, $composer2, $changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
