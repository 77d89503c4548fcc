/*
 * Composable lambda that re-renders one of two screens when the runtime calls it with a composer.
 * The kind field chooses the target. Kinds 0 and 1 both render the coupon detail from a
 * SectionState and three Function0 slots, and any other kind renders through y0_2 from an Integer
 * and three strings. The first constructor always sets kind 2, which pairs it with the default
 * branch; the second constructor takes the kind from its caller. Fields are stored as Object and
 * cast back in invoke, so the values each constructor stores must match the branch their kind
 * selects.
 */
package ui.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import app.ui7.CouponDetailAdapter;
import app.ui8.y0_2;

public final class ActionInvoker implements Function2 {
    public final int kind;
    public final Function0 onAction;
    public final Object value;
    public final Object label;
    public final Object extra;
    public final Object tag;
    public final boolean enabled;
    public final boolean flag;
    /**
     * Change bits captured at creation; invoke ORs in 0x1 before passing them through
     * updateChangedFlags, so bit 0 is always set, for example 0x6 becomes 0x7.
     */
    public final int changedBits;

    public ActionInvoker(Function0 onAction, Integer value, String label, String extra, String tag, boolean enabled, boolean flag, int changedBits) {
        this.kind = 2;
        this.onAction = onAction;
        this.value = value;
        this.label = label;
        this.extra = extra;
        this.tag = tag;
        this.enabled = enabled;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    /**
     * Feeds the coupon detail branch, so kind must be 0 or 1 here; any other kind would cast these
     * Function0 values to Integer and String in invoke.
     */
    public ActionInvoker(SectionState sectionState, boolean enabled, Function0 onAction, Function0 label, boolean flag, Function0 extra, Function0 tag, int changedBits, int kind) {
        this.kind = kind;
        this.value = sectionState;
        this.enabled = enabled;
        this.onAction = onAction;
        this.label = label;
        this.flag = flag;
        this.extra = extra;
        this.tag = tag;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                CouponDetailAdapter.render((SectionState) this.value, this.enabled, this.onAction, (Function0) this.label, this.flag, (Function0) this.extra, (Function0) this.tag, (Composer) composer, ComposeUtils.updateChangedFlags(this.changedBits | 0x1));
                return Unit.INSTANCE;
            case 1:
                CouponDetailAdapter.render((SectionState) this.value, this.enabled, this.onAction, (Function0) this.label, this.flag, (Function0) this.extra, (Function0) this.tag, (Composer) composer, ComposeUtils.updateChangedFlags(this.changedBits | 0x1));
                return Unit.INSTANCE;
            default:
                y0_2.render(this.onAction, (Integer) this.value, (String) this.label, (String) this.extra, (String) this.tag, this.enabled, this.flag, (Composer) composer, ComposeUtils.updateChangedFlags(this.changedBits | 0x1));
                return Unit.INSTANCE;
        }
    }
}
