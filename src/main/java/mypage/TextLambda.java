/*
 * Repeats SettingsScreensKt.ResourceIcon with the stored value and returns Unit, passing the
 * stored changed mask with bit 0 set through Q; a null second argument throws NullPointerException
 * at getClass.
 */
package mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.i0_2;

public final class TextLambda implements Function2 {
    public final int value;
    public final int changed;

    public TextLambda(int value, int changed) {
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        i0_2 composer = (i0_2) composerObject;
        changedObject.getClass();
        int updatedChanged = s2.h_2.Q(this.changed | 1);
        SettingsScreensKt.ResourceIcon(this.value, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
