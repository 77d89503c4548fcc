/*
 * Defers a call to one of six composables that each take a text and a Function0 action, invoked as
 * (Composer, Integer). kind picks the target: 0 MessageText, 1 PurchaseIncompleteContent, 2
 * TicketBuyingButton, 3 QrScanButtonSection, 4 ReserveActionButton, and any other value
 * reloadButton. The Integer argument is only type-checked and never read.
 */
package app.ui.compose;

import app.ui7.ApplicationStatusScreenKt;
import app.purchase.TicketBuyingSectionsKt;
import app.ui8.QrScanComponents;
import app.ui8.ReserveComposables;
import app.ui8.ComposeViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final int flags;
    public final String text;
    /**
     * Forwarded unchanged to the chosen composable; invoke never calls it itself.
     */
    public final Function0 action;

    /**
     * Always builds kind 4 and ignores its last argument; here flags is not change bits but the
     * first argument handed to ReserveActionButton.
     */
    public ComposableWrapper(int flags, String text, Function0 action, int unused) {
        this.kind = 4;
        this.flags = flags;
        this.text = text;
        this.action = action;
    }

    /**
     * For kinds other than 4, flags holds the caller's change bits, which invoke ORs with 1 before
     * updating.
     */
    public ComposableWrapper(String text, Function0 action, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer i = (Integer) changedArg;
        // In every branch, getClass() or intValue() on the Integer only throws when it is null;
        // the result is discarded.
        switch (kind) {
            case 0: {
                i.getClass();
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                Unit result = Unit.INSTANCE;
                String text = this.text;
                Function0 action = this.action;
                ScanScreenKt.MessageText(text, action, composer, changed);
                return result;
            }
            case 1: {
                i.intValue();
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                Unit result = Unit.INSTANCE;
                String text = this.text;
                Function0 action = this.action;
                ApplicationStatusScreenKt.PurchaseIncompleteContent(text, action, composer, changed);
                return result;
            }
            case 2: {
                i.intValue();
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                Unit result = Unit.INSTANCE;
                String text = this.text;
                Function0 action = this.action;
                TicketBuyingSectionsKt.TicketBuyingButton(text, action, composer, changed);
                return result;
            }
            case 3: {
                i.intValue();
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                Unit result = Unit.INSTANCE;
                String text = this.text;
                Function0 action = this.action;
                QrScanComponents.QrScanButtonSection(text, action, composer, changed);
                return result;
            }
            case 4: {
                i.getClass();
                // Kind 4 uses the fixed value 7 instead of stored bits, since this.flags is passed
                // on as the first argument.
                int changed = ComposeUtils.updateChangedFlags(7);
                Unit result = Unit.INSTANCE;
                int flags = this.flags;
                String text = this.text;
                Function0 action = this.action;
                // Argument order differs from the other branches: flags and change bits come
                // first, composer last.
                ReserveComposables.ReserveActionButton(flags, changed, text, action, composer);
                return result;
            }
            default: {
                i.intValue();
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                Unit result = Unit.INSTANCE;
                String text = this.text;
                Function0 action = this.action;
                ComposeViews.reloadButton(text, action, composer, changed);
                return result;
            }
        }
    }
}
