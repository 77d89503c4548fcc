/*
 * Stores the arguments of one SettingsScreensKt.SettingsRow call and repeats it with the composer
 * given to invoke, returning Unit. Only changed is altered before the call; packedValue, both
 * flags and onClick are forwarded as stored.
 */
package mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.i0_2;

public final class ButtonRowLambda implements Function2 {
    public final int first;
    public final int second;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onClick;
    public final long packedValue;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ButtonRowLambda(int first, int second, boolean firstFlag, boolean secondFlag, Function0 onClick, long packedValue, androidx.compose.ui.Modifier modifier, int changed) {
        this.first = first;
        this.second = second;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.packedValue = packedValue;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        i0_2 composer = (i0_2) composerObject;
        // getClass throws NullPointerException for a null second argument, whose value is
        // otherwise unused.
        changedObject.getClass();
        // Bit 0 is set on the stored mask before Q, so 0 becomes 1 and 3 stays 3.
        int updatedChanged = s2.h_2.Q(this.changed | 1);
        SettingsScreensKt.SettingsRow(this.first, this.second, this.firstFlag, this.secondFlag, this.onClick, this.packedValue, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
