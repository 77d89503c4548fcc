/*
 * Builds the composable content for the change-device ticket receive screen in three nested layers
 * chosen by kind. Kind 0 applies the app theme around a kind 1 instance, kind 1 places a surface
 * around a kind 2 instance, and any other kind does the work. It reads the view model's UI state,
 * launches a side effect keyed on the state's pending action, and draws the receive screen and its
 * dialog. Every layer checks the changed bits first and skips its group when told to.
 */
package app.ixsavan;

import app.about.compose.ActionSuspendLambda;
import app.dispatch4.ComposableLambdas;
import material.BorderFactory;
import runtime.snapshot.ComposeEffect;
import runtime.snapshot.ComposeUtils;
import runtime.Slots;
import runtime.UiComposer;
import app.ui8.ThemeComposables;

import zallato.fun.myroute.feature.ticket.ticketReceive.TicketReceiveChangeDeviceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TicketReceiveChangeDeviceContent implements Function2 {
    /**
     * Layer selector: 0 for theme, 1 for surface, any other value for content; each layer
     * constructs the next with the same fragment.
     */
    public final int kind;
    public final TicketReceiveChangeDeviceFragment fragment;

    public TicketReceiveChangeDeviceContent(TicketReceiveChangeDeviceFragment ticketReceiveChangeDeviceFragment, int i) {
        this.kind = i;
        this.fragment = ticketReceiveChangeDeviceFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                // Passes the lowest changed bit and whether the two low bits differ from 2 to
                // shouldExecute; a false result skips the whole group instead of running it.
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ThemeComposables.AppTheme(ComposableLambdas.composableLambda(-190420919, new TicketReceiveChangeDeviceContent(this.fragment, 1), $composer), $composer, 6);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer $composer2 = (UiComposer) obj;
                int $changed2 = (Integer) obj2;
                if ($composer2.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
                    BorderFactory.Surface(null, null, 0L, 0L, null, 0.0f, ComposableLambdas.composableLambda(-714862715, new TicketReceiveChangeDeviceContent(this.fragment, 2), $composer2), $composer2, 1572864, 63);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                UiComposer $composer3 = (UiComposer) obj;
                int $changed3 = (Integer) obj2;
                if ($composer3.shouldExecute($changed3 & 1, ($changed3 & 3) != 2)) {
                    TicketReceiveChangeDeviceFragment ticketReceiveChangeDeviceFragment = this.fragment;
                    TicketReceiveUiState uiState = (TicketReceiveUiState) ComposeUtils.collectAsState(ticketReceiveChangeDeviceFragment.getViewModel().getValue().getUiState(), $composer3).getValue();
                    TicketReceiveEvent action = uiState.getAction();
                    // Bitwise OR, not short-circuit, so both changed calls always run, even when
                    // the first already reports a change.
                    boolean changed = $composer3.changed(ticketReceiveChangeDeviceFragment) | $composer3.changed(uiState);
                    Object effect = $composer3.rememberedValue();
                    // Recreate the effect block only when its inputs changed or nothing is remembered yet
                    if (changed || effect == Slots.EMPTY) {
                        // A new effect block captures the fresh fragment and state; a remembered
                        // one keeps the state it was built with.
                        effect = new ActionSuspendLambda(ticketReceiveChangeDeviceFragment, uiState, null, 28);
                        $composer3.updateRememberedValue(effect);
                    }
                    // The action is the effect's key, while the block itself comes from the
                    // remembered slot above.
                    ComposeEffect.LaunchedEffect(action, (Function2) effect, $composer3);
                    // Screen and dialog draw after the effect is registered, both from the same
                    // state value read above.
                    TicketDialogs.showReceiveScreen(uiState, null, $composer3, 0, 2);
                    TicketDialogs.showDialog(uiState.getDialog(), $composer3, 0);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
