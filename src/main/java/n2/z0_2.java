/*
 * Composable content function that emits one layout node wrapping its content. It resolves a fill
 * color, adjusting it by tonal elevation when it matches the palette surface. It then chains
 * shadow, fill, clip, remembered semantics and remembered pointer input onto the caller's modifier
 * and writes them into the node. When the composer allows skipping, it jumps to the group end
 * instead. The two rememberedValue reads occupy fixed slots, so their order must not change
 * between recompositions.
 */
package n2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;


public final class z0_2 implements Function2 {
    public final androidx.compose.ui.Modifier d;
    public final long e;
    public final float i;
    public final float v;
    public final c3.g_2 w;

    public z0_2(androidx.compose.ui.Modifier modifier, long backgroundColor, float tonalElevation, float elevation, c3.g_2 content) {
        this.d = modifier;
        this.e = backgroundColor;
        this.i = tonalElevation;
        this.v = elevation;
        this.w = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s2.i0_2 composer = (s2.i0_2) obj;
        int intValue = (Integer) obj2;
        // composer.V decides between composing and skipping, using bit 0 of the changed flags and
        // whether the low two bits differ from 2. For example, a value of 2 gives false and true
        // respectively.
        if (composer.V(intValue & 1, (intValue & 3) != 2)) {
            // The palette and a boolean come from the composition locals b0_2.a and g_2.a. The
            // color is replaced only when the requested color equals palette.p and that boolean is
            // true.
            e_2 palette = ((z_2) composer.consume(b0_2.a)).a;
            boolean booleanValue = (Boolean) composer.consume(g_2.a);
            long surfaceColor = palette.p;
            long color = this.e;
            if (q3.t_2.c(color, surfaceColor) && booleanValue) {
                float tonalElevation = this.i;
                // A tonal elevation equal to 0, as compared by f5.f_2.b, keeps palette.p as the
                // color.
                if (f5.f_2.b(tonalElevation, 0)) {
                    color = surfaceColor;
                } else {
                    // The alpha applied to palette.t is (4.5 * ln(elevation + 1) + 2) / 100. For
                    // an elevation of 1 this is (4.5 * 0.693 + 2) / 100, about 0.051. The result
                    // is then combined with the surface color by q3.z_2.k.
                    color = q3.z_2.k(q3.t_2.b(((((float) Math.log(tonalElevation + 1)) * 4.5f) + 2.0f) / 100.0f, palette.t), surfaceColor);
                }
            }
            float elevationPx = ((androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity())).q0(this.v);
            j3.l companion = j3.l.d;
            bx.h_2 shape = q3.z_2.b;
            // The elevation is converted through the density from LocalDensity. The shadow layer is
            // added only when the result is positive.
            androidx.compose.ui.Modifier shadowModifier = elevationPx > 0.0f ? q3.z_2.q(companion, 0.0f, elevationPx, 0.0f, shape, false, 518111) : companion;
            // The order is fixed: the caller's modifier d first, then the shadow, then the fill
            // and clip added on the next line.
            androidx.compose.ui.Modifier combined = this.d.H(shadowModifier).H(companion);
            // c1.n_2.g receives the resolved color and the shape, and the result is clipped to
            // that same shape.
            androidx.compose.ui.Modifier withShape = androidx.compose.ui.draw.ClipKt.clip(c1.n_2.g(combined, color, shape), shape);
            // The a1_2(0) block is created on first composition only and stored in the slot table,
            // so later recompositions pass the same instance to q4.p_2.a.
            Object semanticsBlock = composer.rememberedValue();
            s2.d_2 empty = Composer.Companion.getEmpty();
            if (semanticsBlock == empty) {
                semanticsBlock = new a1_2(0);
                composer.updateRememberedValue(semanticsBlock);
            }
            androidx.compose.ui.Modifier withSemantics = q4.p_2.a(withShape, false, (Function1) semanticsBlock);
            Unit unit = Unit.INSTANCE;
            // The second remembered slot stores l.c once. c4.j0.a then attaches it with Unit as
            // the key.
            Object pointerHandler = composer.rememberedValue();
            if (pointerHandler == empty) {
                pointerHandler = l.c;
                composer.updateRememberedValue(pointerHandler);
            }
            androidx.compose.ui.Modifier withPointerInput = c4.j0.a(withSemantics, unit, (PointerInputEventHandler) pointerHandler);
            // The measure policy uses top-start alignment with true. The key hash, local map and
            // materialized modifier are gathered before the node is started.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = k1.p_2.d(Alignment.Companion.getTopStart(), true);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier result = j3.a_2.c(withPointerInput, composer);
            i4.i_2.h0.getClass();
            i4.g_2 factory = i4.h_2.b;
            // When composer.S is true a new node is created from factory; otherwise the existing
            // node is reused. Either way, the following calls write the measure policy, local map,
            // key hash and modifier into it.
            composer.startReusableNode();
            if (composer.S) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            s2.h_2.M(measurePolicy, i4.h_2.f, composer);
            s2.h_2.M(localMap, i4.h_2.e, composer);
            s2.h_2.M(Integer.valueOf(compositeKeyHash), i4.h_2.g, composer);
            s2.h_2.J(i4.h_2.h, composer);
            s2.h_2.M(result, i4.h_2.d, composer);
            // The content runs inside the node with changed flags 0. composer.q(true) follows it
            // and closes the section opened by startReusableNode.
            this.w.invoke(composer, 0);
            composer.q(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
