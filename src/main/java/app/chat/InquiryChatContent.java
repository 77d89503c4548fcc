/*
 * Builds the Compose content for an InquiryChatFragment in two modes. Mode 0 hands a new mode-1
 * instance of this class, through c3.h_2.f, to ThemeKt.AppTheme. Mode 1 collects the view model's
 * state with the current lifecycle and remembers a snackbar host state, a coroutine scope and
 * three handlers. It wires the view model's eventFlow to one handler, then renders
 * InquiryChatScreen followed by ChatBottomBar.BottomBar. Both modes skip the group instead when
 * composer.V returns false.
 */
package app.chat;

import androidx.compose.material.SnackbarHostState;
import app.ads.ui.DispatchCallback;
import app.analytics2.KarteClient;
import app.facility.ui.ActionLambda;
import app.ui7.ComposeContextKt;
import app.ui7.EventFlowUtilKt;
import app.ui8.NavigationComposeUtils;
import app.ui8.ThemeKt;

import zallato.fun.myroute.feature.inquiry.InquiryChatFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import o70.f0_2;

import runtime.snapshot.d0_2;
import runtime.snapshot.e3_2;
import runtime.snapshot.i0_2;

import v7.ChatBottomBar;
import androidx.compose.runtime.Composer;

public final class InquiryChatContent implements Function2 {
    /**
     * 0 renders the themed wrapper and any other value renders the screen body; the wrapper always
     * builds its child with 1.
     */
    public final int mode;
    public final InquiryChatFragment fragment;

    public InquiryChatContent(InquiryChatFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                i0_2 composer = (i0_2) composerObj;
                int changed = (Integer) changedObj;
                // The cast throws if the second argument is not an Integer. The second argument to
                // V is false only when the low two bits equal 2, so changed 6 gives false and
                // changed 3 gives true.
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    ThemeKt.AppTheme(c3.h_2.f(2084061419, new InquiryChatContent(fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                i0_2 composer = (i0_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    InquiryChatFragment fragment = this.fragment;
                    // The state value is read further down with getValue and passed to
                    // InquiryChatScreen.
                    e3_2 uiState = NavigationComposeUtils.collectWithCurrentLifecycle(fragment.getViewModel().state, composer);
                    // Each remembered value below is created only when composer.Q returns Composer.Companion.getEmpty(),
                    // then stored with q0; later passes reuse what Q returns.
                    Object holderObj = composer.rememberedValue();
                    s2.d_2 empty = Composer.Companion.getEmpty();
                    if (holderObj == empty) {
                        // The same SnackbarHostState goes both to the event ActionLambda and to
                        // InquiryChatScreen, so both work on one snackbar state.
                        holderObj = new SnackbarHostState();
                        composer.updateRememberedValue(holderObj);
                    }
                    SnackbarHostState holder = (SnackbarHostState) holderObj;
                    // Each rememberedValue call reads the next slot in order. The sequence of
                    // holder, scope, event handler, action handler and callback must therefore
                    // stay the same on every pass, or a slot's value would reach the wrong cast.
                    Object scopeObj = composer.rememberedValue();
                    if (scopeObj == empty) {
                        // The value from d0_2.i with EmptyCoroutineContext is remembered, so the
                        // same object is cast to f0_2 and reused on later passes.
                        scopeObj = d0_2.i(EmptyCoroutineContext.INSTANCE, composer);
                        composer.updateRememberedValue(scopeObj);
                    }
                    f0_2 scope = (f0_2) scopeObj;
                    KarteClient karteClient = ComposeContextKt.rememberLocalStore(composer);
                    r70.d_2 eventFlow = fragment.getViewModel().eventFlow;
                    // The non-short-circuit | runs both changedInstance calls on every pass, even
                    // when the first already reports a change.
                    boolean changedFragment = composer.changedInstance(fragment) | composer.changedInstance(scope);
                    Object onEvent = composer.rememberedValue();
                    // A new ActionLambda replaces the stored one when the fragment or scope
                    // changed, or when the slot is still empty.
                    if (changedFragment || onEvent == empty) {
                        onEvent = new ActionLambda(fragment, scope, holder, 26);
                        composer.updateRememberedValue(onEvent);
                    }
                    EventFlowUtilKt.collectFlowEvents(eventFlow, (Function1) onEvent, composer, 0);
                    InquiryChatUiState value = (InquiryChatUiState) uiState.getValue();
                    InquiryChatViewModel viewModel = fragment.getViewModel();
                    boolean changedViewModel = composer.changedInstance(viewModel);
                    Object actionRef = composer.rememberedValue();
                    // The handler is built from the view model, its class, and the name and
                    // signature of onAction, and is later cast to KFunction and Function1. It is
                    // rebuilt only when the view model instance changes.
                    if (changedViewModel || actionRef == empty) {
                        ActionHandler handler = new ActionHandler(1, viewModel, InquiryChatViewModel.class, "onAction",
                                "onAction(Lkinto/fun/myroute/feature/inquiry/InquiryChatAction;)V", 0, 0);
                        composer.updateRememberedValue(handler);
                        actionRef = handler;
                    }
                    InquiryChatUiKt.InquiryChatScreen(value, (Function1) (KFunction) actionRef, null, fragment.getViewModel().textFieldState, holder, composer, 24576, 4);
                    InquiryChatViewModel currentViewModel = fragment.getViewModel();
                    // This follows the same pattern as the event handler: a new DispatchCallback
                    // is stored only when the fragment or karteClient changed, or when the slot is
                    // empty.
                    boolean changedKarte = composer.changedInstance(fragment) | composer.changedInstance(karteClient);
                    Object onDone = composer.rememberedValue();
                    if (changedKarte || onDone == empty) {
                        onDone = new DispatchCallback(23, fragment, karteClient);
                        composer.updateRememberedValue(onDone);
                    }
                    ChatBottomBar.BottomBar(currentViewModel, null, (Function1) onDone, composer, 0);
                } else {
                    // Taken when composer.V returns false, so the state collection and every
                    // remembered value above are left untouched on this pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
