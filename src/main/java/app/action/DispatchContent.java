/*
 * Adapts seven composable calls to a two-argument function that takes a Composer and a boxed
 * changed value. The stored modifier and click callback are forwarded to one target, picked by
 * kind. Every branch passes the constructor's changed bits as the flags argument, with the lowest
 * bit set and run through ComposeUtils.updateChangedFlags.
 */
package app.action;

import androidx.compose.ui.Modifier;
import app.compose.search.AgreementScreens;
import app.mystation2.MyStationComposables2;
import app.ui.account.AccountScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;
import ticket.payment.PaymentCheckScreens;

public final class DispatchContent implements Function2 {
    /**
     * Picks the target composable in invoke: 0 to 5 each select a fixed screen piece, and any
     * other value falls through to the agreement action button.
     */
    public final int kind;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    /**
     * Both constructors store identical fields and differ only in parameter order, so callers that
     * put the modifier first or the callback first build the same object.
     */
    public DispatchContent(Modifier modifier, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    public DispatchContent(Function0 onClick, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object raw1, Object raw2) {
        int kind = this.kind;
        Composer composer = (Composer) raw1;
        Integer changedBox = (Integer) raw2;
        switch (kind) {
            case 0: {
                // Dereferencing the boxed Integer makes a null second argument fail with
                // NullPointerException before any composable runs; its value is otherwise unused.
                changedBox.getClass();
                // Example: changed 4 becomes 5 before updateChangedFlags, so every target receives
                // flags derived from a value whose lowest bit is set.
                MyPageMemoComposables.savedListSection(ComposeUtils.updateChangedFlags(changed | 1), modifier, onClick, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                changedBox.getClass();
                MyPageMemoComposables.emptyMemoMessage(ComposeUtils.updateChangedFlags(changed | 1), modifier, onClick, composer);
                return Unit.INSTANCE;
            }
            case 2: {
                changedBox.intValue();
                MyPageMemoComposables.createMemoButton(ComposeUtils.updateChangedFlags(changed | 1), modifier, onClick, composer);
                return Unit.INSTANCE;
            }
            case 3: {
                changedBox.getClass();
                PaymentCheckScreens.PaymentServiceButton(ComposeUtils.updateChangedFlags(changed | 1), modifier, onClick, composer);
                return Unit.INSTANCE;
            }
            case 4: {
                changedBox.getClass();
                MyStationComposables2.busLocationButton(ComposeUtils.updateChangedFlags(changed | 1), modifier, onClick, composer);
                return Unit.INSTANCE;
            }
            case 5: {
                changedBox.getClass();
                AccountScreens.myTicketBar(ComposeUtils.updateChangedFlags(changed | 1), modifier, onClick, composer);
                return Unit.INSTANCE;
            }
            default: {
                changedBox.getClass();
                AgreementScreens.showActionButton(ComposeUtils.updateChangedFlags(changed | 1), modifier, onClick, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
