/*
 * Captures every argument of showMemoCard except the composer, and invoke replays that call on the
 * composer passed in. Only changed is rewritten: bit 1 is set and the result goes through
 * updateChangedFlags. Flags goes through untouched as the last argument.
 */
package app.map.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.collection2.CollectionItem;

import runtime.snapshot.ComposeUtils;

import runtime.snapshot.Composer;

import ui.modifier.Modifier2;

public final class ItemLambda implements Function2 {
    public final Modifier2 spec;
    public final boolean enabled;
    public final boolean visible;
    public final boolean focused;
    public final CollectionItem item;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Flags of the captured call; invoke adds bit 1 on every replay.
     */
    public final int changed;
    /**
     * Passed to showMemoCard as given and never adjusted.
     */
    public final int flags;

    public ItemLambda(Modifier2 modifier2, boolean z, boolean z2, boolean z3, CollectionItem collectionItem, Function1 function1, Function0 function0, int i, int i2) {
        this.spec = modifier2;
        this.enabled = z;
        this.visible = z2;
        this.focused = z3;
        this.item = collectionItem;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        SaveGroupScreenKt.showMemoCard(this.spec, this.enabled, this.visible, this.focused, this.item, this.onSelect, this.onDismiss, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
