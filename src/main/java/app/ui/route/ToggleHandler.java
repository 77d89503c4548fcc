/*
 * Forwards a checked value for one TimetableFilter to the holder: mode 0 calls onTypeClick and any
 * other mode calls onDestinationClick, each with the item and the Boolean.
 */
package app.ui.route;

import app.route.model.TimetableFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timetable.TimetableFilterUiState;

public final class ToggleHandler implements Function1 {
    public final int mode;
    public final TimetableFilterUiState holder;
    public final TimetableFilter item;

    public ToggleHandler(TimetableFilterUiState holder, TimetableFilter item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object checkedObj) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                // The cast and the unboxing make a non-Boolean or null argument throw before the
                // holder is called.
                Boolean checked = (Boolean) checkedObj;
                checked.booleanValue();
                holder.onTypeClick.invoke(item, checked);
                return Unit.INSTANCE;
            }
            default: {
                Boolean checked = (Boolean) checkedObj;
                checked.booleanValue();
                holder.onDestinationClick.invoke(item, checked);
                return Unit.INSTANCE;
            }
        }
    }
}
