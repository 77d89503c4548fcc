/*
 * Keeps the bottom sheet's hour and minute pickers consistent after a value change. Mode 0 first
 * rebuilds the hour list for the selected day and then refreshes the minutes. Any other mode only
 * refreshes the minutes.
 */
package app.reservation

import android.widget.NumberPicker
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.CarShareReserveDateBottomSheetDialog

class HourPickerChangeListener(
    private val dialog: CarShareReserveDateBottomSheetDialog,
    private val mode: Int
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (mode) {
            0 -> dialog.binding!!.let { binding ->
                val value = binding.hourPicker.displayedValues[binding.hourPicker.value]
                // The first day uses startDateHourArray and the last day endDateHourArray. Each
                // keeps the shown hour if listed, else falls back to the earliest start or latest
                // end hour. For example, "08" with a start list beginning "10" selects index 0.
                // When minValue equals maxValue, the first branch wins.
                val (array, index) = when (binding.datePicker.value) {
                    binding.datePicker.minValue -> {
                        val index =
                            if (value in dialog.startDateHourArray) dialog.startDateHourArray.indexOf(
                                value
                            ) else 0
                        dialog.startDateHourArray to index
                    }

                    binding.datePicker.maxValue -> {
                        val index =
                            if (value in dialog.endDateHourArray) dialog.endDateHourArray.indexOf(
                                value
                            ) else (dialog.endDateHourArray.size - 1)
                        dialog.endDateHourArray to index
                    }

                    else -> dialog.allHourArray to dialog.allHourArray.indexOf(value)
                }
                CarShareReserveDateBottomSheetDialog.setupPicker(binding.hourPicker, array, index)
                dialog.updateMinutePicker()
            }

            else -> dialog.updateMinutePicker()
        }
    }
}
