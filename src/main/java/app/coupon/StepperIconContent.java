/*
 * Draws the icon inside a stepper button: kind 0 loads the decrease drawable and any other kind
 * loads the increase drawable, and both are drawn through ComponentsKt.IconWithTint. The tint is
 * enabledColor when enabled is true and disabledColor otherwise. Drawing happens only when
 * composer.shouldExecute approves; otherwise the composer skips to the end of the group.
 */
package app.coupon;

import app.graphics.painter.Painter;
import app.ui3.ComponentsKt;
import app.ui7.DrawableResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.Composer;

public final class StepperIconContent implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final long enabledColor;
    public final long disabledColor;

    /**
     * The boolean comes last in the parameters. StockCountContent passes its selected or enabled
     * flag there to choose between its active and inactive colors.
     */
    public StepperIconContent(int kind, long enabledColor, long disabledColor, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.enabledColor = enabledColor;
        this.disabledColor = disabledColor;
    }

    @Override
    public final Object invoke(Object raw1, Object raw2) {
        switch (kind) {
            case 0:
            {
                Composer composer = (Composer) raw1;
                int changed = (Integer) raw2;
                // For changed 2 the second argument is false; low bits of 0, 1 or 3 give true.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Painter painter = DrawableResources.painterResource(jp.co.toyota.myroute.R.drawable.ic_stepper_decrease_on, composer, 6);
                    ComponentsKt.IconWithTint(8, 6, enabled ? enabledColor : disabledColor, null, null, composer, painter);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) raw1;
                int changed = (Integer) raw2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Painter painter = DrawableResources.painterResource(jp.co.toyota.myroute.R.drawable.ic_stepper_increase_on, composer, 6);
                    ComponentsKt.IconWithTint(8, 6, enabled ? enabledColor : disabledColor, null, null, composer, painter);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
