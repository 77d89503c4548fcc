/*
 * Maps each enum constant's ordinal to a switch case number: TICKET to 1, COUPON to 2, and any
 * other constant to 0; a constant absent at run time is skipped via the caught NoSuchFieldError.
 */
package app.dispatch6;

import ticket.AreaValidatorCompanion;

public abstract class TicketKindSwitchMap {
    public static final int[] $SwitchMap$app$ticket$type$TicketType;

    static {
        int[] ordinals = new int[AreaValidatorCompanion.values().length];
        try {
            ordinals[AreaValidatorCompanion.TICKET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AreaValidatorCompanion.COUPON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ticket$type$TicketType = ordinals;
    }
}
