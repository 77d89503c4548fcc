/*
 * Two-argument composable lambda: given a composer and change flags, it either passes onClick, the
 * shape field and content built around LoginButtonContent to s1_2.d, or skips its group.
 */
package app.account2;

import app.ui.compose4.b2_2;
import app.ui.compose4.i1_2;
import app.ui.compose4.s1_2;
import app.ui.compose4.x1_2;

import app.compose.util.k2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.i0_2;

public final class BoxedSurfaceContent implements Function2 {
    public final Function0 onClick;
    public final float pressedAlpha;
    public final x1_2 shape;
    public final long background;

    public BoxedSurfaceContent(Function0 onClick, float pressedAlpha, x1_2 shape, long background) {
        this.onClick = onClick;
        this.pressedAlpha = pressedAlpha;
        this.shape = shape;
        this.background = background;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i0_2 composer = (i0_2) obj;
        int changed = (Integer) obj2;
        // Only compose when the parameters changed or the group cannot be skipped
        if (composer.V(changed & 1, (changed & 3) != 2)) {
            androidx.compose.ui.Modifier modifier = k2.d(j3.l.d, 1.0F);
            float pressedAlpha = this.pressedAlpha;
            // pressedAlpha is passed as both the first and the third argument, and the other two
            // values are zero.
            b2_2 elevation = i1_2.b(pressedAlpha, 0.0F, pressedAlpha, 0.0F, 0.0F, composer, 0, 26);
            androidx.compose.foundation.shape.RoundedCornerShape cornerShape = s1.g_2.b(4);
            // The inner content is keyed by a fixed number and captures only background; onClick
            // and shape go to the outer call instead.
            c3.g_2 content = c3.h_2.f(1591300156, new LoginButtonContent(this.background), composer);
            // onClick goes first and the shape field seventh; the two null arguments leave those
            // slots unset.
            s1_2.d(this.onClick, modifier, false, elevation, cornerShape, null, this.shape, null, content, composer, 805306416, 332);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
