/*
 * Wraps a coupon item so that invoking it with a Composer draws the item's detail for kind 0 or
 * its summary for any other kind. The flags come from the stored changed bits with the lowest bit
 * set, passed through ComposeUtils.updateChangedFlags.
 */
package app.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

public final class ItemActionContent implements Function2 {
    public final int kind;
    public final CouponUseConfirmDialogProperties item;
    public final int changed;

    public ItemActionContent(CouponUseConfirmDialogProperties item, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object raw1, Object raw2) {
        int kind = this.kind;
        Composer composer = (Composer) raw1;
        ((Integer) raw2).intValue();
        switch (kind) {
            case 0: {
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                CouponScreensKt.drawCouponDetail(item, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                CouponScreensKt.drawCouponSummary(item, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
