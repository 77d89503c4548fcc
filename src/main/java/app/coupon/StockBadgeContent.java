/*
 * Forwards a label, a unit text, a modifier and two colors to CouponScreensKt.drawLabeledValue
 * when invoked with a Composer.
 */
package app.coupon;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

public final class StockBadgeContent implements Function2 {
    public final String label;
    public final String unit;
    public final Modifier item;
    public final long activeColor;
    public final long inactiveColor;
    /**
     * Used only as the source of the flags argument, never as a displayed number.
     */
    public final int count;

    public StockBadgeContent(String label, String unit, Modifier item, long activeColor, long inactiveColor, int count) {
        this.label = label;
        this.unit = unit;
        this.item = item;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.count = count;
    }

    @Override
    public final Object invoke(Object raw1, Object raw2) {
        Composer composer = (Composer) raw1;
        ((Integer) raw2).getClass();
        // Example: count 6 becomes 7, which updateChangedFlags turns into the flags for
        // drawLabeledValue; the boxed second argument is only null-checked.
        int changed = ComposeUtils.updateChangedFlags(this.count | 1);
        CouponScreensKt.drawLabeledValue(label, unit, item, activeColor, inactiveColor, composer, changed);
        return Unit.INSTANCE;
    }
}
