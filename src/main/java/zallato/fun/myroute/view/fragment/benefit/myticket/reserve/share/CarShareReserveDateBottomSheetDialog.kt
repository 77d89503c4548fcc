/*
 * Offers a choice of a quarter-hour time through three cascading number pickers. The slots are
 * built from the arguments' start and end. The day picker decides which hours are offered, and the
 * day and hour together decide which minutes are offered. Each change rebuilds the pickers below
 * it and keeps their old text where it is still offered. Saving finds the slot whose formatted
 * day, hour and minute match the three pickers. It writes that slot into the previous back-stack
 * entry's saved state under the result key, then leaves the sheet.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.content.DateTimeFormats
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import jp.co.toyota.myroute.R

/**
 * The reservation's date select sheet (ActionGlobalToDateSelectBottomSheet): a day, an hour and a quarter hour between
 * its start and end times, first set to its selected time; saving hands the chosen time back to the screen below under
 * the result key, as observeNavResult reads it there.
 */
class CarShareReserveDateBottomSheetDialog : BottomSheetDialogFragment() {
    /** Every quarter hour that can be chosen, from the start time to the end time. */
    private lateinit var slots: List<OffsetDateTime>
    private lateinit var datePicker: NumberPicker
    private lateinit var hourPicker: NumberPicker
    private lateinit var minutesPicker: NumberPicker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_car_share_reserve_date_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val start = args.getSerializable("startDate") as OffsetDateTime
        val end = args.getSerializable("endDate") as OffsetDateTime
        val selected = args.getSerializable("selectedDate") as OffsetDateTime
        // Steps from start in 15-minute jumps, including end itself. Start 10:00 and end 10:40
        // give 10:00, 10:15 and 10:30. Start is not rounded, so the minutes follow its minute.
        // Start must not be after end: an empty list makes minBy below throw.
        slots = generateSequence(start) { it.plusMinutes(15) }.takeWhile { !it.isAfter(end) }.toList()
        view.requireViewById<TextView>(R.id.bottom_sheet_title).text = args.getString("title")
        datePicker = view.requireViewById(R.id.date_picker)
        hourPicker = view.requireViewById(R.id.hour_picker)
        minutesPicker = view.requireViewById(R.id.minutes_picker)
        // The nearest slot to the selected time. A tie goes to the earlier slot, because minBy
        // keeps the first minimum. With 10:00 and 10:15 offered, a selected time of 10:07 picks
        // 10:00 (7 minutes against 8).
        val chosen = slots.minBy { Math.abs(it.toEpochSecond() - selected.toEpochSecond()) }
        // The order matters: hours() reads the day picker and minutes() reads the hour picker, so
        // each must be set before the next.
        setup(datePicker, days(), DAY.format(chosen))
        setup(hourPicker, hours(), HOUR.format(chosen))
        setup(minutesPicker, minutes(), MINUTE.format(chosen))
        // The hour and minute texts are read before setup replaces their lists, so the old choices
        // are kept where the new day still offers them.
        datePicker.setOnValueChangedListener { _, _, _ ->
            setup(hourPicker, hours(), hourPicker.displayedValues[hourPicker.value])
            setup(minutesPicker, minutes(), minutesPicker.displayedValues[minutesPicker.value])
        }
        hourPicker.setOnValueChangedListener { _, _, _ -> setup(minutesPicker, minutes(), minutesPicker.displayedValues[minutesPicker.value]) }
        view.requireViewById<View>(R.id.cancel_btn).setOnClickListener { findNavController().navigateUp() }
        view.requireViewById<View>(R.id.save_btn).setOnClickListener {
            // A match always exists, because every picker list is built from the slots for the
            // pickers above it.
            val time = slots.first { DAY.format(it) == picked(datePicker) && HOUR.format(it) == picked(hourPicker) && MINUTE.format(it) == picked(minutesPicker) }
            // With no previous entry, nothing is handed back and the sheet still closes.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(args.getString("resultKey").orEmpty(), time)
            findNavController().navigateUp()
        }
    }

    private fun picked(picker: NumberPicker) = picker.displayedValues[picker.value]

    private fun days() = slots.map { DAY.format(it) }.distinct()

    private fun hours() = slots.filter { DAY.format(it) == picked(datePicker) }.map { HOUR.format(it) }.distinct()

    private fun minutes() = slots.filter { DAY.format(it) == picked(datePicker) && HOUR.format(it) == picked(hourPicker) }.map { MINUTE.format(it) }

    /** Offers [values] on the picker, keeping [kept] where it is still offered, else the nearest end. */
    private fun setup(picker: NumberPicker, values: List<String>, kept: String) {
        // Clears the old labels first, so the range can change without the old array being checked
        // against the new bounds.
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = values.lastIndex
        picker.displayedValues = values.toTypedArray()
        // Falls back by string order, which matches time order because the formatted values are
        // zero-padded. With hours "09" to "11", a kept "08" goes to index 0 and a kept "13" goes
        // to the last index.
        picker.value = values.indexOf(kept).takeIf { it >= 0 } ?: if (kept < values.first()) 0 else values.lastIndex
    }

    private companion object {
        val DAY: DateTimeFormatter = DateTimeFormats.createFormatter("MM/dd")
        val HOUR: DateTimeFormatter = DateTimeFormats.createFormatter("HH")
        val MINUTE: DateTimeFormatter = DateTimeFormats.createFormatter("mm")
    }
}
