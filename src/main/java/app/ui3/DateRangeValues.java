/*
 * Computes the selectable month numbers or day numbers for a date picker whose choices are bounded
 * by the minDate and maxDate of a BoundedDatePickerState. Each call reads the state's current
 * selected date afresh, so the result follows the selection without rebuilding the object.
 */
package app.ui3;

import java.time.LocalDate;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

public final class DateRangeValues implements Function0 {
    public final int kind;

    public final BoundedDatePickerState range;

    public DateRangeValues(BoundedDatePickerState range, int kind) {
        this.kind = kind;
        this.range = range;
    }

    // Kind 0 lists the selectable months of the selected year, any other kind the selectable days of the selected month
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BoundedDatePickerState boundedDatePickerState = this.range;
                LocalDate selectedDate = boundedDatePickerState.getSelectedDate();
                LocalDate localDate = boundedDatePickerState.maxDate;
                // Full-year defaults are used when the selected year matches neither bound.
                int monthValue = 12;
                int monthValue2 = 1;
                // In minDate's year, months before minDate's month are excluded. If minDate and
                // maxDate share a year, both bounds apply, so minimum month 3 and maximum month 6
                // give 3..6.
                if (selectedDate.getYear() == boundedDatePickerState.minDate.getYear()) {
                    monthValue2 = boundedDatePickerState.minDate.getMonthValue();
                }
                if (boundedDatePickerState.getSelectedDate().getYear() == localDate.getYear()) {
                    monthValue = localDate.getMonthValue();
                }
                // Example: with minDate in month 3 of the selected year and maxDate in a later
                // year, the range is 3..12. It is built with step 1, and CollectionsKt.o0's result
                // is returned.
                return CollectionsKt.o0(new IntRange(monthValue2, monthValue, 1));
            default:
                BoundedDatePickerState boundedDatePickerState2 = this.range;
                LocalDate selectedDate2 = boundedDatePickerState2.getSelectedDate();
                LocalDate localDate2 = boundedDatePickerState2.maxDate;
                int dayOfMonth = 1;
                // The day range starts at minDate's day only when both the year and the month
                // match minDate. Matching the month number in a different year keeps the start at
                // 1.
                if (selectedDate2.getYear() == boundedDatePickerState2.minDate.getYear() && boundedDatePickerState2.getSelectedDate().getMonthValue() == boundedDatePickerState2.minDate.getMonthValue()) {
                    dayOfMonth = boundedDatePickerState2.minDate.getDayOfMonth();
                }
                // The end is maxDate's day in maxDate's own year and month, and otherwise the
                // selected month's length. Example: a selected month of 31 days whose year and
                // month match minDate, where minDate's day is 15, gives 15..31. A February in a
                // leap year away from both bounds gives 1..29.
                return CollectionsKt.o0(new IntRange(dayOfMonth, (boundedDatePickerState2.getSelectedDate().getYear() == localDate2.getYear() && boundedDatePickerState2.getSelectedDate().getMonthValue() == localDate2.getMonthValue()) ? localDate2.getDayOfMonth() : boundedDatePickerState2.getSelectedDate().lengthOfMonth(), 1));
        }
    }
}
