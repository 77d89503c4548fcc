/*
 * Two-layer composable content for the timetable filter fragment. Kind 0 wraps a kind 1 instance
 * in the app theme. Any other kind reads the filter state from the filter view model, scoped to
 * the current lifecycle, and shows it in a container card built around
 * TimetableFilterScreenContent.
 */
package timetable2;

import app.ui3.AppComponents;
import app.departures.TimetableViewModel;
import app.dispatch4.ComposableLambdas;
import runtime.UiComposer;
import app.ui8.NavigationComposeUtils;
import app.ui8.ThemeComposables;

import zallato.fun.myroute.feature.mystation.view.fragment.TimetableFilterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timetable.TimetableFilterUiState;

public final class TimetableFilterContent implements Function2 {
    public final int kind;
    public final TimetableFilterFragment fragment;

    public TimetableFilterContent(TimetableFilterFragment timetableFilterFragment, int i) {
        this.kind = i;
        this.fragment = timetableFilterFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimetableViewModel viewModel;
        TimetableFilterUiState uiState;
        switch (this.kind) {
            case 0: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                // Skips the group when shouldExecute, given the lowest changed bit and whether the
                // two low bits differ from 2, returns false.
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ThemeComposables.AppTheme(ComposableLambdas.composableLambda(1798808735, new TimetableFilterContent(this.fragment, 1), $composer), $composer, 6);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 1 and every other value besides 0 land here.
            default: {
                UiComposer $composer2 = (UiComposer) obj;
                int $changed2 = (Integer) obj2;
                if ($composer2.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
                    TimetableFilterFragment timetableFilterFragment = this.fragment;
                    viewModel = timetableFilterFragment.getFilterViewModel();
                    // The state is read fresh each time this layer runs, and the card content
                    // receives this value together with the fragment.
                    uiState = NavigationComposeUtils.collectWithCurrentLifecycle(viewModel.getFilterStateFlow(), $composer2).getValue();
                    AppComponents.ContainerCard(null, null, 0L, (Function2) ComposableLambdas.composableLambda(-909777189, new TimetableFilterScreenContent(uiState, timetableFilterFragment), $composer2), $composer2, 1572864, 63);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
