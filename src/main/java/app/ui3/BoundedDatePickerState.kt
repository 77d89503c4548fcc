/*
 * Keeps one selected date in Compose mutable state and holds it inside the inclusive range minDate
 * to maxDate, both when the object is built and on every selectDate call.
 */
package app.ui3

import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate
import java.time.YearMonth

class BoundedDatePickerState(
    initialDate: LocalDate,
    val minDate: LocalDate,
    val maxDate: LocalDate,
) {
    private val selectedDate = mutableStateOf(
        when {
            initialDate.isBefore(minDate) -> minDate
            initialDate.isAfter(maxDate)  -> maxDate
            else                          -> initialDate
        }
    )

    fun getSelectedDate(): LocalDate = selectedDate.value

    /**
     * Repairs the fields before building the date. For example, selectDate(2023, 2, 31) keeps
     * month 2, caps the day at 28 (February 2023's length) and gives 2023-02-28, which is then
     * pulled into range.
     */
    fun selectDate(year: Int, month: Int, day: Int) {
        val clampedMonth = month.coerceIn(1, 12)
        val maxDay = YearMonth.of(year, clampedMonth).lengthOfMonth()
        val clampedDay = day.coerceIn(1, maxDay)
        val newDate = LocalDate.of(year, clampedMonth, clampedDay)

        selectedDate.value = when {
            newDate.isBefore(minDate) -> minDate
            newDate.isAfter(maxDate)  -> maxDate
            else                      -> newDate
        }
    }
}
