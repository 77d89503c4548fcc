/*
 * Composable content for the ticket-using screen, run as a Function2 that takes a Composer and its
 * change flags. Mode 0 wraps AppTheme around a new instance of this class in mode 1. Mode 1
 * collects the fragment's view-model state with lifecycle awareness. It then starts a remembered
 * effect for the current action and registers a remembered lifecycle observer for the display
 * mode. Finally it renders the dialog and ticket content from the latest state. Either mode skips
 * its group when the composer declines to execute.
 */
package jalnoza;

import androidx.compose.runtime.State;
import zallato.fun.myroute.feature.ticket.using.galdebex.CPUsingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.editor.ActionFunction;
import app.ticket.ui.MultiCaseSuspendLambda;
import app.dispatch4.ComposableLambdas;
import app.lifecycle.ext.LifecycleOwner;
import locals.LocalAppContext;
import runtime.snapshot.ComposeEffect;
import runtime.Composer;
import runtime.snapshot.ComposerConstants;
import runtime.snapshot.ComposerEmpty;
import app.ui8.NavigationComposeUtils;
import app.ui8.ThemeKt;

public final class GaldeBexContentLambda implements Function2 {
    public final int mode;
    public final CPUsingFragment fragment;

    public GaldeBexContentLambda(CPUsingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object rawComposer, Object rawChanged) {
        int mode = this.mode;
        Composer composer = (Composer) rawComposer;
        int changed = (Integer) rawChanged;
        switch (mode) {
            case 0:
                // shouldExecute receives bit 0 of changed and whether the low two bits differ from
                // 2. When it returns false, the group is skipped and the earlier output is kept.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The key 62120985 identifies the nested lambda to the composer. The nested
                    // lambda re-enters invoke in mode 1, inside the theme.
                    ThemeKt.AppTheme(ComposableLambdas.composableLambda(62120985, new GaldeBexContentLambda(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CPUsingFragment fragment = this.fragment;
                    State uiState = NavigationComposeUtils.collectWithCurrentLifecycle(fragment.getViewModel().uiState, composer);
                    TicketDetailAction action = ((CPUsingUiState) uiState.getValue()).action;
                    // The effect lambda is rebuilt only when the fragment or the state object
                    // changed, or when nothing has been remembered yet (the Default sentinel).
                    // Otherwise the cached instance is reused across recompositions.
                    boolean actionInvalid = composer.changed(fragment) | composer.changedState(uiState);
                    Object actionEffect = composer.rememberedValue();
                    ComposerEmpty empty = ComposerConstants.Default;
                    if (actionInvalid || actionEffect == empty) {
                        actionEffect = new MultiCaseSuspendLambda(fragment, uiState, null, 19);
                        composer.updateRememberedValue(actionEffect);
                    }
                    // The current action and the remembered lambda are handed together to
                    // runEffect.
                    ComposeEffect.runEffect(action, (Function2) actionEffect, composer);
                    // The lifecycle owner is read from the composition local and joins the
                    // observer's keys below, so a different owner rebuilds the observer.
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LocalAppContext.localLifecycleOwner);
                    PassType displayMode = ((CPUsingUiState) uiState.getValue()).displayMode;
                    boolean observerInvalid = composer.changed(fragment) | composer.changedState(uiState) | composer.changed(lifecycleOwner);
                    Object observer = composer.rememberedValue();
                    if (observerInvalid || observer == empty) {
                        observer = new ActionFunction(fragment, uiState, lifecycleOwner, 7);
                        composer.updateRememberedValue(observer);
                    }
                    ComposeEffect.observeLifecycle(lifecycleOwner, displayMode, (Function1) observer, composer);
                    // The dialog and the content each call uiState.getValue() again, so both see
                    // the newest state at this point.
                    GaldeBexKt.showDialog(((CPUsingUiState) uiState.getValue()).dialog, composer, 0);
                    GaldeBexKt.ticketContent((CPUsingUiState) uiState.getValue(), null, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
