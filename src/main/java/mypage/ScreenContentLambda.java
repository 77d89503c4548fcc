/*
 * Composes one of two debug composables for a MyPageUiState, chosen by variant, passing the stored
 * changed mask with bit 0 set through Q and returning Unit; variant 0 draws the dialog switch and
 * any other value the pass code dialog.
 */
package mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.i0_2;

public final class ScreenContentLambda implements Function2 {
    // 0 renders the debug dialog switch, otherwise the debug pass code dialog.
    public final int variant;
    public final MyPageUiState state;
    public final int changed;

    public ScreenContentLambda(MyPageUiState state, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        i0_2 composer = (i0_2) composerObject;
        ((Integer) changedObject).intValue();
        switch (variant) {
            case 0: {
                // For example, a stored changed of 2 reaches Q as 3.
                int updatedChanged = s2.h_2.Q(this.changed | 1);
                SettingsScreensKt.DebugDialogSwitch(this.state, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = s2.h_2.Q(this.changed | 1);
                SettingsScreensKt.DebugPassCodeDialog(this.state, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
