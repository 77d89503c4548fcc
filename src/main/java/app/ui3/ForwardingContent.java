/*
 * Replays one of five composable calls that each take a boolean plus changed and mask integers,
 * chosen by variant. The three Object slots modifier, content and function are cast back per
 * variant, for example to route detail, route point and detail screen for the barrier-free info.
 * The boolean always goes to the second or third parameter position exactly as its target expects.
 */
package app.ui3;

import app.mystation.ui.DetailScreen;
import app.route.RouteDetail;
import app.route.RoutePoint;
import app.route.ui.BarrierFreeUi;
import app.route.ui.RouteDetailScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForwardingContent implements Function2 {
    /**
     * The name does not fix the type. This slot holds an onClick Function0, an Alignment, a
     * RoutePoint or a List, depending on variant.
     */
    public final Object content;

    public final Object modifier;

    public final Object function;

    public final boolean enabled;

    public final int changed;
    public final int mask;
    /**
     * Chooses the branch in invoke. Variants 0, 2, 3 and 4 come only from the first two
     * constructors, and values outside 0–3 run the default branch.
     */
    public final int variant;

    /**
     * Has the same parameter types as the next constructor, differing only in where the boolean
     * sits. Either one just stores its arguments under the variant the caller gives.
     */
    public ForwardingContent(Object modifier, Object content, boolean enabled, Object function, int changed, int mask, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.function = function;
        this.changed = changed;
        this.mask = mask;
    }

    public ForwardingContent(Object modifier, boolean enabled, Object content, Object function, int changed, int mask, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.function = function;
        this.changed = changed;
        this.mask = mask;
    }

    /**
     * Fixes variant 1 and carries the typed arguments that the i2.h3_2.a call expects.
     */
    public ForwardingContent(Function0 content, androidx.compose.ui.Modifier modifier, boolean enabled, Function2 function, int changed, int mask) {
        this.variant = 1;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.function = function;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        s2.i0_2 composer = (s2.i0_2) o1;
        Object objInvoke;
        switch (this.variant) {
            case 0:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                Function0 onClick = (Function0) this.content;
                c3.g_2 content = (c3.g_2) this.function;
                // Every branch sets bit 0 of changed before s2.h_2.Q and passes mask unchanged.
                // For example, changed 4 is sent as Q(5).
                AppComponents.SelectableChip(modifier, this.enabled, onClick, content, composer, s2.h_2.Q(this.changed | 1), this.mask);
                objInvoke = Unit.INSTANCE;
                break;
            case 1:
                Function0 onClick2 = (Function0) this.content;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.modifier;
                Function2 content2 = (Function2) this.function;
                i2.h3_2.a(onClick2, modifier2, this.enabled, content2, composer, s2.h_2.Q(this.changed | 1), this.mask);
                objInvoke = Unit.INSTANCE;
                break;
            case 2:
                androidx.compose.ui.Modifier modifier3 = (androidx.compose.ui.Modifier) this.modifier;
                androidx.compose.ui.Alignment shape = (androidx.compose.ui.Alignment) this.content;
                c3.g_2 content3 = (c3.g_2) this.function;
                k1.d_2.a(modifier3, shape, this.enabled, content3, composer, s2.h_2.Q(this.changed | 1), this.mask);
                objInvoke = Unit.INSTANCE;
                break;
            case 3:
                RouteDetail detail = (RouteDetail) this.modifier;
                RoutePoint point = (RoutePoint) this.content;
                DetailScreen onInfoLink = (DetailScreen) this.function;
                BarrierFreeUi.showBarrierFreeInfo(detail, point, this.enabled, onInfoLink, composer, s2.h_2.Q(this.changed | 1), this.mask);
                objInvoke = Unit.INSTANCE;
                break;
            // Handles variant 4 and any other unmatched value. The modifier slot must hold a
            // RoutePoint here, or the cast throws.
            default:
                RoutePoint point2 = (RoutePoint) this.modifier;
                List detailContent = (List) this.content;
                DetailScreen onInfoLink2 = (DetailScreen) this.function;
                RouteDetailScreens.renderDetailContent(point2, this.enabled, detailContent, onInfoLink2, composer, s2.h_2.Q(this.changed | 1), this.mask);
                objInvoke = Unit.INSTANCE;
                break;
        }
        return objInvoke;
    }
}
