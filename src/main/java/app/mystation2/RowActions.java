/*
 * Draws a departure card for one MyStationCard as a function of a composer and an int of change
 * bits, and always returns Unit. All six captured values go straight to
 * MyStationComposables2.departureCard, with the fixed value 48 as its last int argument. Both
 * switch branches run the same steps, so the variant field does not change the result.
 */
package app.mystation2;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.mystation.MyStationCard;
import runtime.snapshot.i0_2;

public final class RowActions implements Function2 {
    public final int variant;
    public final MyStationCard myStationCard;
    public final Modifier modifier;
    public final Function3 slot;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function2 content;

    /**
     * The fields reach departureCard in this parameter order. Swapping the two Function1 callbacks
     * would still compile but would route each to the other's slot.
     */
    public RowActions(MyStationCard myStationCard, Modifier modifier, Function1 firstCallback, Function3 slot, Function2 content, Function1 secondCallback, int variant) {
        this.variant = variant;
        this.myStationCard = myStationCard;
        this.modifier = modifier;
        this.firstCallback = firstCallback;
        this.slot = slot;
        this.content = content;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.variant;
        Modifier modifier = this.modifier;
        Function1 firstCallback = this.firstCallback;
        Function1 secondCallback = this.secondCallback;
        Function2 content = this.content;
        Function3 slot = this.slot;
        switch (i) {
            case 0:
                i0_2 composer = (i0_2) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // The card is drawn only when V returns true for bit 0 and for whether the low two
                // bits differ from 2; for changed = 2 the call is V(0, false). Otherwise
                // skipToGroupEnd skips the group.
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    MyStationComposables2.departureCard(this.myStationCard, modifier, firstCallback, slot, content, secondCallback, composer, 48);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                i0_2 defaultComposer = (i0_2) composerObj;
                int defaultChanged = ((Number) changedObj).intValue();
                if (defaultComposer.V(defaultChanged & 1, (defaultChanged & 3) != 2)) {
                    MyStationComposables2.departureCard(this.myStationCard, modifier, firstCallback, slot, content, secondCallback, defaultComposer, 48);
                    break;
                } else {
                    defaultComposer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
