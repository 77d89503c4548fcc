/*
 * Builds, once at class load, a table indexed by CouponAction ordinal that maps SHOW_COUPON,
 * READ_QR_CODE and COUPON_NO_CODE to 1, 2 and 3; other ordinals stay 0.
 */
package app.coupon.detail;

import app.coupon.action.CouponAction;

// Maps CouponAction constants to switch case labels.
public abstract class CouponActionMapping {
    public static final int[] $SwitchMap$app$coupon$action$CouponAction;

    static {
        int[] map = new int[CouponAction.values().length];
        // A missing constant leaves only its own slot at 0.
        try {
            map[CouponAction.SHOW_COUPON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CouponAction.READ_QR_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CouponAction.COUPON_NO_CODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coupon$action$CouponAction = map;
    }
}
