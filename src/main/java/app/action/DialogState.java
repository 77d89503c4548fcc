/*
 * Defers drawing one of three list composables, each given the stored modifier, item list and
 * per-item callback. invoke casts the incoming flag argument but never reads it. It sets the
 * lowest bit of the stored flags, passes the result through updateChangedFlags and picks the list
 * by kind: 0 for the memo list, 1 for the category list, and anything else for the payment method
 * list.
 */
package app.action;

import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

import app.mapsearch.EventSearchComposablesKt;
import account.payment.ui.PaymentScreensKt;

/** Recomposes a list composable selected by {@code kind}. */
public final class DialogState implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 onItem;
    public final Modifier modifier;
    public final int flags;

    public DialogState(int flags, int kind, Modifier modifier, List items, Function1 onItem) {
        this.kind = kind;
        this.items = items;
        this.onItem = onItem;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Fixes kind to 1, so instances built here always draw the event search category list.
     */
    public DialogState(List items, Modifier modifier, Function1 onItem, int flags) {
        this.kind = 1;
        this.items = items;
        this.modifier = modifier;
        this.onItem = onItem;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // flags | 1 keeps the caller's bits and sets bit 0. For example, flags 4 becomes
                // 5, and flags 5 stays 5.
                MyPageMemoComposables.memoList(ComposeUtils.updateChangedFlags(flags | 1), modifier, items, onItem, composer);
                return Unit.INSTANCE;
            case 1:
                EventSearchComposablesKt.categoryList(ComposeUtils.updateChangedFlags(flags | 1), modifier, items, onItem, composer);
                return Unit.INSTANCE;
            default:
                PaymentScreensKt.paymentMethodList(ComposeUtils.updateChangedFlags(flags | 1), modifier, items, onItem, composer);
                return Unit.INSTANCE;
        }
    }
}
