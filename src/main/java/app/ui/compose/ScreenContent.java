/*
 * Defers a call to one of two screens that take two Function0 actions and a Function1 result
 * callback, invoked as (Composer, Integer). Kind 0 calls ScanScreenKt.CameraScreen and any other
 * kind calls AccountScreensKt.QrScannerScreen, passing all three stored functions in the same
 * order.
 */
package app.ui.compose;

import account.email.AccountScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function1 resultCallback;

    /**
     * The fourth argument is ignored; kind comes from the last one.
     */
    public ScreenContent(Function0 primaryAction, Function0 secondaryAction, Function1 resultCallback, int unused, int kind) {
        this.kind = kind;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0: {
                // Change bits are fixed constants per branch rather than taken from a field, since
                // none is stored; kind 0 uses 3073 and the other branch 1.
                int changed = ComposeUtils.updateChangedFlags(3073);
                Unit result = Unit.INSTANCE;
                Function0 primaryAction = this.primaryAction;
                Function0 secondaryAction = this.secondaryAction;
                Function1 resultCallback = this.resultCallback;
                ScanScreenKt.CameraScreen(primaryAction, secondaryAction, resultCallback, composer, changed);
                return result;
            }
            default: {
                int changed = ComposeUtils.updateChangedFlags(1);
                Unit result = Unit.INSTANCE;
                Function0 primaryAction = this.primaryAction;
                Function0 secondaryAction = this.secondaryAction;
                Function1 resultCallback = this.resultCallback;
                AccountScreensKt.QrScannerScreen(primaryAction, secondaryAction, resultCallback, composer, changed);
                return result;
            }
        }
    }
}
