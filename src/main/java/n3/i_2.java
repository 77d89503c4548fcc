/*
 * Static helpers that extend a Modifier chain. Three call z_2.q with fixed argument sets, three
 * wrap a Function1 in an element, one appends a painter element, and one appends a shadow element
 * only when it has an effect. Bits in each defaults mask replace the matching argument with a
 * fixed fallback, so callers may pass placeholders for those arguments.
 */
package n3;

import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;

import q3.a0_2;
import q3.z_2;
import androidx.compose.ui.Alignment;

public abstract class i_2 {
    /**
     * A factor of exactly 1 returns the chain unchanged with nothing added. Any other factor,
     * including 0, goes to z_2.q.
     */
    public static final androidx.compose.ui.Modifier a(androidx.compose.ui.Modifier modifier, float factor) {
        if (factor == 1.0f) {
            return modifier;
        }
        return z_2.q(modifier, factor, 0.0f, 0.0f, null, true, 520187);
    }

    public static final androidx.compose.ui.Modifier b(androidx.compose.ui.Modifier modifier, Shape shape) {
        return z_2.q(modifier, 0.0f, 0.0f, 0.0f, shape, true, 518143);
    }

    public static final androidx.compose.ui.Modifier c(androidx.compose.ui.Modifier modifier) {
        return z_2.q(modifier, 0.0f, 0.0f, 0.0f, null, true, 520191);
    }

    /**
     * d, e and f differ only in the element that wraps the callback: g_2, k or l, each appended
     * after the existing chain.
     */
    public static final androidx.compose.ui.Modifier d(androidx.compose.ui.Modifier modifier, Function1 function1) {
        return modifier.H(new g_2(function1));
    }

    public static final androidx.compose.ui.Modifier e(androidx.compose.ui.Modifier modifier, Function1 function1) {
        return modifier.H(new k(function1));
    }

    public static final androidx.compose.ui.Modifier f(androidx.compose.ui.Modifier modifier, Function1 function1) {
        return modifier.H(new l(function1));
    }

    public static androidx.compose.ui.Modifier g(androidx.compose.ui.Modifier modifier, u3.c_2 painter, androidx.compose.ui.Alignment alignment, g4.m_2 contentScale, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int defaults) {
        // Bits in defaults select fallbacks: bit 4 picks Alignment.Companion.getCenter() as the alignment and bit 16
        // picks alpha 1.
        androidx.compose.ui.Alignment resolvedAlignment = (defaults & 4) != 0 ? Alignment.Companion.getCenter() : alignment;
        float resolvedAlpha = (defaults & 16) != 0 ? 1.0f : alpha;
        return modifier.H(new o_2(painter, resolvedAlignment, contentScale, resolvedAlpha, colorFilter));
    }

    public static androidx.compose.ui.Modifier h(androidx.compose.ui.Modifier modifier, float elevation, Shape shape, boolean clip, long ambientColor, long spotColor, int defaults) {
        // Bit 2 swaps in z_2.b as the shape, and bits 8 and 16 swap in a0_2.a for the ambient and
        // spot colors. Bit 4 sets clip to whether the elevation compares above 0.
        Shape resolvedShape = (defaults & 2) != 0 ? z_2.b : shape;
        boolean resolvedClip = (defaults & 4) != 0 ? f5.f_2.a(elevation, 0) > 0 : clip;
        long resolvedAmbientColor = (defaults & 8) != 0 ? a0_2.a : ambientColor;
        long resolvedSpotColor = (defaults & 16) != 0 ? a0_2.a : spotColor;
        // The element is appended only for positive elevation or a clip request. For example,
        // defaults 4 with elevation 0 resolves clip to false and returns the chain unchanged.
        if (f5.f_2.a(elevation, 0) > 0 || resolvedClip) {
            return modifier.H(new r_2(elevation, resolvedShape, resolvedClip, resolvedAmbientColor, resolvedSpotColor));
        }
        return modifier;
    }
}
