/*
 * A restartable composable call that replays one of four list composables with a captured title,
 * item list and action callback, chosen by variant. The two constructors take the same values in
 * different argument orders, and neither stores its changed argument.
 */
package jalnoza;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.ComposeUtils;
import runtime.Composer;

import app.ui8.PurchaseScreensKt;
import app.ui8.PurchaseScreensKt2;

public final class TicketSectionContent implements Function2 {
    public final int variant;
    public final String title;
    /**
     * Passed unchanged to whichever list composable the variant selects.
     */
    public final List items;
    public final Function1 onAction;

    public TicketSectionContent(String title, List items, Function1 onAction, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.items = items;
        this.onAction = onAction;
    }

    /**
     * Mirrors the first constructor with the items and callback first. Both constructors produce
     * the same field state.
     */
    public TicketSectionContent(List items, Function1 onAction, String title, int changed, int variant) {
        this.variant = variant;
        this.items = items;
        this.onAction = onAction;
        this.title = title;
    }

    @Override
    public Object invoke(Object rawComposer, Object rawChanged) {
        int variant = this.variant;
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // Variant 0 draws the replace-info list, 1 the list section, 2 the list content, and any
        // other value the list items.
        switch (variant) {
            case 0:
                // Every branch passes updateChangedFlags(1), because the original change flags are
                // not kept on this object.
                GaldeBexKt.replaceInfoList(ComposeUtils.updateChangedFlags(1), title, items, onAction, composer);
                return Unit.INSTANCE;
            case 1:
                PurchaseScreensKt.listSection(ComposeUtils.updateChangedFlags(1), title, items, onAction, composer);
                return Unit.INSTANCE;
            case 2:
                PurchaseScreensKt.listContent(ComposeUtils.updateChangedFlags(1), title, items, onAction, composer);
                return Unit.INSTANCE;
            default:
                PurchaseScreensKt2.listItems(ComposeUtils.updateChangedFlags(1), title, items, onAction, composer);
                return Unit.INSTANCE;
        }
    }
}
