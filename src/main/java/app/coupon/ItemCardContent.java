/*
 * Holds a coupon item and, when invoked with a Composer and changed value, draws either an action
 * card or a resume screen. Which of the two is drawn is fixed by the constructor used.
 */
package app.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

public final class ItemCardContent implements Function2 {
    public final int kind;
    public final CouponUseConfirmDialogProperties item;

    public ItemCardContent(CouponUseConfirmDialogProperties item) {
        this.kind = 0;
        this.item = item;
    }

    /**
     * The int argument is ignored; choosing this overload is what sets kind to 1.
     */
    public ItemCardContent(CouponUseConfirmDialogProperties item, int dummy) {
        this.kind = 1;
        this.item = item;
    }

    @Override
    public final Object invoke(Object raw1, Object raw2) {
        int kind = this.kind;
        Composer composer = (Composer) raw1;
        Integer changedBox = (Integer) raw2;
        switch (kind) {
            case 0: {
                int changed = changedBox;
                // With changed 2 the low two bits equal 2 and the second argument is false; any
                // other low-bit pattern passes true. When shouldExecute returns false, the group
                // is skipped instead of drawn.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CouponScreensKt.drawActionCard(item, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                changedBox.getClass();
                int flags = ComposeUtils.updateChangedFlags(1);
                CouponScreensKt.drawResumeScreen(item, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
