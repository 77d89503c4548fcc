/*
 * Updates one part of a picker's selected date from an int value and keeps the other two parts
 * from the current selection.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateFieldLambda implements Function1 {
    // 0 sets the day, 1 the year, any other value the month.
    public final int kind;
    public final BoundedDatePickerState picker;

    public DateFieldLambda(BoundedDatePickerState boundedDatePickerState, int kind) {
        this.kind = kind;
        this.picker = boundedDatePickerState;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The incoming value must be a Number. It is narrowed to int once and then used as the
        // day, year or month, depending on kind.
        int intValue = ((Number) value).intValue();
        if (kind == 0) {
            BoundedDatePickerState boundedDatePickerState = this.picker;
            // For a selection with year Y and month M, kind 0 with value 20 calls selectDate(Y, M,
            // 20). The argument order is year, month, day in all three branches.
            boundedDatePickerState.selectDate(boundedDatePickerState.getSelectedDate().getYear(), boundedDatePickerState.getSelectedDate().getMonthValue(), intValue);
        } else if (kind == 1) {
            BoundedDatePickerState boundedDatePickerState2 = this.picker;
            boundedDatePickerState2.selectDate(intValue, boundedDatePickerState2.getSelectedDate().getMonthValue(), boundedDatePickerState2.getSelectedDate().getDayOfMonth());
        } else {
            BoundedDatePickerState boundedDatePickerState3 = this.picker;
            boundedDatePickerState3.selectDate(boundedDatePickerState3.getSelectedDate().getYear(), intValue, boundedDatePickerState3.getSelectedDate().getDayOfMonth());
        }
        return Unit.INSTANCE;
    }
}
