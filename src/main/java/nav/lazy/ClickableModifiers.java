/*
 * Adds click handling to a modifier chain. When the caller's enabled flag and FeatureFlags.enabled
 * are both true, a g0_2 built from the shared padding is appended first if expandTouchArea is set,
 * then an ApiService carrying onClick. Otherwise the input modifier comes back unchanged.
 */
package nav.lazy;

import androidx.compose.ui.Modifier;
import c4.g0_2;

import i4.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ClickableModifiers {
    /**
     * Read both here and by ClickableNode.o; the sides are 10, 40, 10, 40 in a, b, c, d order.
     */
    public static final p_2 padding = new p_2((float) 10, (float) 40, (float) 10, (float) 40);

    public static final Modifier clickable(Modifier modifier, boolean enabled, boolean expandTouchArea, Function0<Unit> onClick) {
        Modifier result = modifier;
        // Only applied when both the caller and the feature flag allow it.
        boolean active = true;
        if (!enabled || !FeatureFlags.enabled) {
            active = false;
        }
        if (active) {
            if (expandTouchArea) {
                result = result.H(new g0_2(padding));
            }
            result = result.H(new ApiService(onClick));
        }
        return result;
    }
}
