/*
 * Marks a selection and reports it when invoked with no arguments: it sets selectedState to
 * Boolean.TRUE, passes the MyStationCard to the callback, and returns Unit. Both switch branches
 * do the same, so the variant has no effect on behavior.
 */
package app.mystation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.mystation.MyStationCard;
import runtime.snapshot.d1_2;

public final class SelectionCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final MyStationCard myStationCard;
    public final d1_2 selectedState;

    public SelectionCallback(Function1 callback, MyStationCard myStationCard, d1_2 selectedState, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.myStationCard = myStationCard;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        MyStationCard myStationCard = this.myStationCard;
        d1_2 selectedState = this.selectedState;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                // The state is set before the callback runs, so any code reading it inside the
                // callback already sees TRUE.
                selectedState.setValue(Boolean.TRUE);
                callback.invoke(myStationCard);
                return Unit.INSTANCE;
            default:
                selectedState.setValue(Boolean.TRUE);
                callback.invoke(myStationCard);
                return Unit.INSTANCE;
        }
    }
}
