/*
 * Forwards a click to one callback on DebugActivatePassCodeDialog, chosen by variant, and returns
 * Unit; onSubmit or onDismissRequest is read from the dialog at each call.
 */
package mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonClickLambda implements Function0 {
    // 0 submits the pass code, otherwise dismisses the dialog.
    public final int variant;
    public final DebugActivatePassCodeDialog dialog;

    public ButtonClickLambda(DebugActivatePassCodeDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        DebugActivatePassCodeDialog debugActivatePassCodeDialog = this.dialog;
        switch (this.variant) {
            case 0:
                debugActivatePassCodeDialog.onSubmit.invoke();
                return Unit.INSTANCE;
            // Any variant except 0, for example 1, calls onDismissRequest.
            default:
                debugActivatePassCodeDialog.onDismissRequest.invoke();
                return Unit.INSTANCE;
        }
    }
}
