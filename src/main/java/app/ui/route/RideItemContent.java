/*
 * Composes one row of a lazy list of DepartureEntry items as a TrainItemRow with the stored
 * enabled flag, followed by a vertical spacer, inside a replace group. It folds scope and index
 * information into the changed bits before deciding whether to draw or skip.
 */
package app.ui.route;

import app.departures.DepartureEntry;
import app.ui3.ComponentsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import runtime.snapshot.i0_2;

public final class RideItemContent
        implements Function4 {
    public final boolean enabled;
    public final List items;

    public RideItemContent(List items, boolean enabled) {
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        i0_2 composer = (i0_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        int flags;
        // flags starts as changed and gains 4 or 2 from composer.f(scope) only when both bits
        // under mask 6 are clear.
        if ((changed & 6) == 0) {
            flags = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // This tests the original changed value rather than flags; the scope step only adds 4 or
        // 2, so bits 0x30 read the same either way.
        if ((changed & 0x30) == 0) {
            flags |= composer.d(index) ? 32 : 16;
        }
        // For example, changed 0 with composer.f and composer.d both true gives 4 | 32 = 36. Then
        // 36 & 0x93 is 0, not 146, so the second argument is true.
        if (composer.V(flags & 1, (flags & 0x93) != 146)) {
            DepartureEntry item = (DepartureEntry) this.items.get(index);
            composer.startReplaceGroup(-1011334386);
            TrainInfoScreenKt.TrainItemRow(item, this.enabled, null, composer, 0);
            ComponentsKt.VerticalSpacer(0.0F, 0.0F, 0, 15, 0L, null, composer);
            composer.q(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
