/*
 * Composable content for the station list fragment. With id 0 it wraps the app theme around a
 * second instance with id 1. That instance collects the view model's UI state, passes the state's
 * action and a remembered MultiCaseSuspendLambda to d0_2.f, then calls myStationScreen with the
 * current state and a remembered ActionDispatcher with id 17.
 */
package app.mystation.ui2;

import zallato.fun.myroute.feature.mystation.view.fragment.mystation.MyStationListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.mystation2.MyStationAction;
import app.mystation2.MyStationComposables;
import app.mystation2.MyStationUiState;
import app.myroute.async.MyStationViewModel;
import app.route2.ActionDispatcher;
import app.ticket.ui.MultiCaseSuspendLambda;
import app.ui8.NavigationComposeUtils;
import app.ui8.ThemeKt;
import runtime.snapshot.d0_2;
import runtime.snapshot.e3_2;
import runtime.snapshot.i0_2;
import androidx.compose.runtime.Composer;

public final class MyStationListContent implements Function2 {
    /**
     * 0 selects the theme wrapper, and any other value selects the screen content.
     */
    public final int id;
    public final MyStationListFragment fragment;

    public MyStationListContent(MyStationListFragment myStationListFragment, int i) {
        this.id = i;
        this.fragment = myStationListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        i0_2 composer = (i0_2) obj;
        int changed = (Integer) obj2;
        switch (id) {
            case 0:
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    ThemeKt.appTheme(c3.h_2.f(1558905393, new MyStationListContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    MyStationListFragment myStationListFragment = this.fragment;
                    e3_2 uiState = NavigationComposeUtils.collectState(((MyStationViewModel) myStationListFragment.viewModel.getValue()).uiState, composer);
                    MyStationAction action = ((MyStationUiState) uiState.getValue()).action;
                    // A bitwise or rather than || makes both checks run on every composition, so
                    // each one always records its value.
                    boolean inputsChanged = composer.changedInstance(myStationListFragment) | composer.f(uiState);
                    Object effect = composer.rememberedValue();
                    // Read once and used for both remembered values below.
                    s2.d_2 empty = Composer.Companion.getEmpty();
                    if (inputsChanged || effect == empty) {
                        // Captures the fragment and the state holder uiState itself, not one value
                        // read from it; 8 is a fixed argument.
                        effect = new MultiCaseSuspendLambda(myStationListFragment, uiState, null, 8);
                        composer.updateRememberedValue(effect);
                    }
                    d0_2.f(action, (Function2) effect, composer);
                    // The state is read again here instead of reusing the value that supplied
                    // action.
                    MyStationUiState value = (MyStationUiState) uiState.getValue();
                    boolean fragmentChanged = composer.changedInstance(myStationListFragment);
                    Object callback = composer.rememberedValue();
                    if (fragmentChanged || callback == empty) {
                        // Only the fragment is checked for this value, since this dispatcher
                        // captures nothing else.
                        callback = new ActionDispatcher(myStationListFragment, 17);
                        composer.updateRememberedValue(callback);
                    }
                    MyStationComposables.myStationScreen(value, (Function0) callback, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
