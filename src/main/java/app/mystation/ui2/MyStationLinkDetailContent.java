/*
 * Composable content for the link detail fragment's screen. The instance with eventId 0 wraps the
 * app theme around a second instance with eventId 1. That instance reads the fragment's view model
 * and calls topAppBar with the view model's title, a loading flag taken from its collected UI
 * state, and a remembered ActionDispatcher with id 16 as the Function0 argument.
 */
package app.mystation.ui2;

import zallato.fun.myroute.feature.mystation.view.fragment.mystation.MyStationLinkDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.myroute.async.FacilitySearchViewModel;
import app.myroute.async.LinkDetailUiModel;
import app.route2.ActionDispatcher;
import app.ui3.ComponentsKt;
import app.ui7.DrawableResources;
import app.ui8.NavigationComposeUtils;
import app.ui8.ThemeKt;
import runtime.snapshot.i0_2;
import androidx.compose.runtime.Composer;

public final class MyStationLinkDetailContent implements Function2 {
    /**
     * 0 selects the theme wrapper, and any other value selects the app bar content.
     */
    public final int eventId;
    /**
     * Shared by the wrapper and the inner instance it creates, so both work on the same fragment.
     */
    public final MyStationLinkDetailFragment fragment;

    public MyStationLinkDetailContent(MyStationLinkDetailFragment myStationLinkDetailFragment, int i) {
        this.eventId = i;
        this.fragment = myStationLinkDetailFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.eventId) {
            case 0: {
                i0_2 composer = (i0_2) obj;
                int changed = (Integer) obj2;
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    // The inner lambda is keyed by a fixed number and is given a new instance with
                    // eventId 1 on each call.
                    ThemeKt.appTheme(c3.h_2.f(986854650, new MyStationLinkDetailContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                MyStationLinkDetailFragment fragment = this.fragment;
                nd.n_2 viewModel = fragment.viewModel;
                i0_2 composer = (i0_2) obj;
                int changed = (Integer) obj2;
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    // isLoading comes from the current value of the collected state each time this
                    // group composes, while title is read directly from the view model and not
                    // from that state.
                    boolean isLoading = ((LinkDetailUiModel) NavigationComposeUtils.collectState(((FacilitySearchViewModel) viewModel.getValue()).uiState, composer).getValue()).isLoading;
                    String title = ((FacilitySearchViewModel) viewModel.getValue()).title;
                    boolean fragmentChanged = composer.changedInstance(fragment);
                    Object onBack = composer.rememberedValue();
                    // A new ActionDispatcher with id 16 is built only when the fragment check
                    // reports true or the stored value equals Composer.Companion.getEmpty(). Otherwise the stored
                    // instance is reused.
                    if (fragmentChanged || onBack == Composer.Companion.getEmpty()) {
                        onBack = new ActionDispatcher(fragment, 16);
                        composer.updateRememberedValue(onBack);
                    }
                    // The icon is the ic_common_back drawable, and the remembered dispatcher is
                    // the handler passed second.
                    ComponentsKt.topAppBar(title, (Function0) onBack, null, null, isLoading, false,
                            DrawableResources.painter(jp.co.toyota.myroute.R.drawable.ic_common_back, composer, 0), null, 0L, composer, 2097152,
                            428);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
