/*
 * Builds the timetable fragment's composable content in three layers picked by kind: kind 0 wraps
 * a kind 1 instance in the app theme, kind 1 wraps a kind 2 instance in a surface, and any other
 * kind renders. The rendering layer reads the view model's UI state and remembers a
 * TimetableActionCollector for the current fragment and state. It launches that collector as an
 * effect keyed on the state's navigation action, then draws the dialog router and the tab screen.
 */
package timetable2;

import zallato.fun.myroute.feature.mystation.view.fragment.TimetableActionCollector;
import app.dispatch4.ComposableLambdas;
import material.BorderFactory;
import app.ui.route.TrainInfoScreenKt;
import runtime.snapshot.ComposeEffect;
import runtime.snapshot.ComposeUtils;
import runtime.Slots;
import runtime.UiComposer;
import app.ui8.ThemeComposables;

import zallato.fun.myroute.feature.mystation.view.fragment.TimetableFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timetable.NavigationEvent;
import timetable.TimetableUiState;

public final class TimetableContent implements Function2 {
    /**
     * 0 for theme, 1 for surface, any other value for content; each layer builds the next with the
     * same fragment.
     */
    public final int kind;
    public final TimetableFragment fragment;

    public TimetableContent(TimetableFragment timetableFragment, int i) {
        this.kind = i;
        this.fragment = timetableFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                // Receives the lowest changed bit and whether the two low bits differ from 2; a
                // false answer skips the group.
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ThemeComposables.AppTheme(ComposableLambdas.composableLambda(-2001827529, new TimetableContent(this.fragment, 1), $composer), $composer, 6);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer $composer2 = (UiComposer) obj;
                int $changed2 = (Integer) obj2;
                if ($composer2.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
                    BorderFactory.Surface(null, null, 0L, 0L, null, 0.0f, ComposableLambdas.composableLambda(-1232807813, new TimetableContent(this.fragment, 2), $composer2), $composer2, 1572864, 63);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                UiComposer $composer3 = (UiComposer) obj;
                int $changed3 = (Integer) obj2;
                if ($composer3.shouldExecute($changed3 & 1, ($changed3 & 3) != 2)) {
                    TimetableFragment timetableFragment = this.fragment;
                    TimetableUiState uiState = (TimetableUiState) ComposeUtils.collectAsState(timetableFragment.getViewModel().getUiStateFlow(), $composer3).getValue();
                    NavigationEvent action = uiState.getAction();
                    // Bitwise OR, so both changed checks run on every pass even when the first
                    // reports a change.
                    boolean changed = $composer3.changed(timetableFragment) | $composer3.changed(uiState);
                    Object effect = $composer3.rememberedValue();
                    // Recreate the effect block only when its inputs changed or nothing is remembered yet
                    if (changed || effect == Slots.EMPTY) {
                        // A new collector captures the fresh state; a remembered one still holds
                        // the state it was built with.
                        effect = new TimetableActionCollector(timetableFragment, uiState);
                        $composer3.updateRememberedValue(effect);
                    }
                    ComposeEffect.LaunchedEffect(action, (Function2) effect, $composer3);
                    // The dialog router comes before the tab screen, and both are fed by the same
                    // state value read above.
                    TrainInfoScreenKt.DialogRouter(uiState.getDialog(), $composer3, 0);
                    TrainInfoScreenKt.TabScreen(null, uiState, $composer3, 0, 1);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
