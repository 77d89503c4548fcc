/*
 * Packs the arguments for one of two stepper button composables into a two-argument function. Kind
 * 0, set by the first constructor, calls drawQuantityControl; kind 1, set by the second, calls
 * ActionRefComposables.actionRefButton. The state field is shared between the kinds: it holds a
 * Function0 for kind 0 and a Modifier for kind 1, so invoke casts it according to kind.
 */
package app.coupon;

import androidx.compose.ui.Modifier;
import app.benefit.viewmodel.ActionFunctionRef;
import app.ui7.ActionRefComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

public final class StepperButtonContent implements Function2 {
    public final int kind;
    public final int changed;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final Object state;

    /**
     * defaultFlags is not stored. changed is later passed to drawQuantityControl as a plain first
     * argument, not as flags.
     */
    public StepperButtonContent(int changed, int defaultFlags, Function0 onClick, Function0 stateFunction, boolean enabled, boolean selected) {
        this.kind = 0;
        this.changed = changed;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.state = stateFunction;
    }

    public StepperButtonContent(boolean enabled, boolean selected, ActionFunctionRef onClick, Modifier modifier, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.state = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object raw1, Object raw2) {
        switch (kind) {
            case 0:
            {
                Function0 stateFunction = (Function0) state;
                Composer composer = (Composer) raw1;
                ((Integer) raw2).getClass();
                // The flags here are always derived from updateChangedFlags(1), unlike kind 1,
                // which folds in the captured changed bits.
                int flags = ComposeUtils.updateChangedFlags(1);
                CouponScreensKt.drawQuantityControl(changed, enabled, selected, onClick, stateFunction, composer, flags);
                return Unit.INSTANCE;
            }
            default:
            {
                // This cast holds because only the second constructor sets kind to 1, and that
                // constructor accepts only an ActionFunctionRef for onClick.
                ActionFunctionRef action = (ActionFunctionRef) onClick;
                Modifier modifier = (Modifier) state;
                Composer composer = (Composer) raw1;
                ((Integer) raw2).getClass();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                ActionRefComposables.actionRefButton(enabled, selected, action, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
