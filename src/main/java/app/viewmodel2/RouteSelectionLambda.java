/*
 * Implements a composable callback with two branches. Index 0 wraps a new instance with index 1
 * inside AppTheme. Any other index renders GaldeBexScreen with the fragment's view model and a
 * remembered reference to the fragment's transitToRouteSelectionScreen method. Both branches skip
 * to the group end when shouldExecute rejects the changed bits.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

import runtime.snapshot.ComposerConstants;
import runtime.snapshot.UiComposer;

import app.ui7.GaldeBexComposables;
import app.ui8.ThemeKt;
import app.dispatch4.ComposableLambdas;
import app.callbacks3.MultiActionReference;

public final class RouteSelectionLambda implements Function2 {
    public final int index;
    public final GaldeBexFragment fragment;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        UiComposer composer = (UiComposer) composerArg;
        int intValue = (Integer) changedArg;
        switch (index) {
            case 0:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Index 1 makes the nested lambda take the default branch and render the
                    // screen inside the theme.
                    ThemeKt.AppTheme(ComposableLambdas.composableLambda(-786556658, new RouteSelectionLambda(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    GaldeBexFragment fragment = this.fragment;
                    // The view model is read from the fragment each time this branch runs.
                    GaldeBexViewModel galdeBexViewModel = (GaldeBexViewModel) fragment.viewModel.getValue();
                    boolean z = composer.changedInstance(fragment);
                    Object next = composer.rememberedValue();
                    // The method reference is rebuilt only when the fragment instance has changed
                    // or nothing has been remembered yet. Otherwise the stored reference is
                    // reused, so the callback passed to the screen keeps the same identity across
                    // recompositions.
                    if (z || next == ComposerConstants.Default) {
                        // Arity 3 matches the List, String, String parameters in the signature
                        // string, which lets the reference be passed as a Function3.
                        MultiActionReference multiActionReference = new MultiActionReference(3, fragment, GaldeBexFragment.class, "transitToRouteSelectionScreen", "transitToRouteSelectionScreen(Ljava/util/List;Ljava/lang/String;Ljava/lang/String;)V", 0, 1);
                        composer.updateRememberedValue(multiActionReference);
                        next = multiActionReference;
                    }
                    // The remembered value is cast through KFunction to the three-argument
                    // function type that GaldeBexScreen expects.
                    GaldeBexComposables.GaldeBexScreen(galdeBexViewModel, (Function3) (KFunction) next, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public RouteSelectionLambda(GaldeBexFragment galdeBexFragment, int i) {
        this.index = i;
        this.fragment = galdeBexFragment;
    }
}
