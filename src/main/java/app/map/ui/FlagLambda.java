/*
 * Holds the two booleans, the callback and the change flags for showCheckOrAddButton, so invoke
 * can call it again with the same arguments on whatever composer it receives.
 */
package app.map.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import runtime.snapshot.ComposeUtils;

import runtime.snapshot.Composer;

public final class FlagLambda implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final Function1 modifier;
    public final int changed;

    public FlagLambda(boolean z, boolean z2, Function1 function1, int i) {
        this.enabled = z;
        this.selected = z2;
        this.modifier = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 1 is set on the saved flags before updateChangedFlags adjusts them.
        SaveGroupScreenKt.showCheckOrAddButton(this.enabled, this.selected, this.modifier, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
