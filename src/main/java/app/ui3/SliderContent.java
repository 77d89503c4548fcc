/*
 * Builds an outlined button body: it works out a border color, makes a BorderStroke from alpha and
 * that color, and wraps an OutlinedButtonContent into a keyed composable lambda. It then passes
 * these to i2.s1_2.k along with the click action, enabled flag, shape and padding. When composer.V
 * returns false for the incoming changed bits, the body is skipped instead.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final float alpha;

    public final q3.t_2 color;

    public final i2.x1_2 colors;

    public final boolean enabled;

    public final Function0 onClick;

    public final androidx.compose.ui.graphics.Shape interaction;

    public final androidx.compose.foundation.layout.PaddingValues thumb;

    public final Integer steps;

    public final String label;

    public final androidx.compose.ui.text.TextStyle textStyle;

    public final Integer valueWidth;

    public final float width;

    public final long activeColor;

    public final long inactiveColor;

    public SliderContent(androidx.compose.ui.Modifier modifier, float alpha, q3.t_2 color, i2.x1_2 colors, boolean enabled, Function0 onClick, androidx.compose.ui.graphics.Shape interaction, androidx.compose.foundation.layout.PaddingValues thumb, Integer steps, String label, androidx.compose.ui.text.TextStyle textStyle, Integer valueWidth, float width, long activeColor, long inactiveColor) {
        this.modifier = modifier;
        this.alpha = alpha;
        this.color = color;
        this.colors = colors;
        this.enabled = enabled;
        this.onClick = onClick;
        this.interaction = interaction;
        this.thumb = thumb;
        this.steps = steps;
        this.label = label;
        this.textStyle = textStyle;
        this.valueWidth = valueWidth;
        this.width = width;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        s2.i0_2 composer = (s2.i0_2) o1;
        int changed = (Integer) o2;
        if ((!composer.V(changed & 1, (changed & 3) != 2))) {
            composer.skipToGroupEnd();
        }
        else {
            // The modifier passed to the button is the captured one adjusted through k1.k2.b, not
            // the raw field.
            androidx.compose.ui.Modifier modifier3B = k1.k2.b(this.modifier, 0.0f, 16, 1);
            q3.t_2 colorValii = this.color;
            i2.x1_2 compositionLocalMap = this.colors;
            long resolvedColor;
            // Without an explicit color the border takes the color state for the enabled flag
            if (colorValii == null) {
                // Each branch opens a replace group with its own key and then calls
                // composer.q(false). The key tells the two color paths apart between passes.
                composer.startReplaceGroup(1333024549);
                // The value comes from colors.a for the current enabled flag, inside the group, so
                // its state read belongs to that path only.
                resolvedColor = ((q3.t_2) compositionLocalMap.a(this.enabled, composer).getValue()).a;
                composer.q(false);
            } else {
                composer.startReplaceGroup(1333022875);
                composer.q(false);
                resolvedColor = colorValii.a;
            }
            // Example: alpha 1.0 with the resolved color gives a border of width 1.0 in that
            // color, assuming c1.n_2.a takes the width first, as its argument order here suggests.
            androidx.compose.foundation.BorderStroke borderStrokeA = c1.n_2.a(this.alpha, resolvedColor);
            // The same colors object and enabled flag used for the border are also given to the
            // inner content, so the label and border follow the same state.
            c3.g_2 composableLambdaF = c3.h_2.f(1876197042, new OutlinedButtonContent(this.steps, compositionLocalMap, this.enabled, this.label, this.textStyle, this.valueWidth, this.width, this.activeColor, this.inactiveColor), composer);
            i2.s1_2.k(this.onClick, modifier3B, this.enabled, this.interaction, borderStrokeA, compositionLocalMap, this.thumb, composableLambdaF, composer, 805306368, 8);
        }
        return Unit.INSTANCE;
    }
}
