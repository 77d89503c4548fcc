/*
 * Switch lookup table from RefundStatusType ordinals to case numbers 1 to 4, for not refunded,
 * refunded, refunding and payment cancelled in that order. Each slot starts at 0, and a constant
 * missing at run time raises NoSuchFieldError. The error is caught, so the table still builds with
 * 0 in that slot.
 */
package ticket.catalog.adapter;

import zallato.myroute.shared.domain.model.benefit.paymentHistory.RefundStatusType;

public abstract class RefundStatusMapping {
    public static final int[] $SwitchMap$zallato$myroute$shared$domain$model$benefit$paymentHistory$RefundStatusType;

    static {
        // The array length follows the enum's constant count at run time, so any constant not
        // listed below gets a slot left at 0.
        int[] is = new int[RefundStatusType.values().length];
        try {
            is[RefundStatusType.NOT_REFUNDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RefundStatusType.REFUNDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RefundStatusType.REFUNDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RefundStatusType.PAYMENT_CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zallato$myroute$shared$domain$model$benefit$paymentHistory$RefundStatusType = is;
    }
}
