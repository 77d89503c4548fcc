/*
 * Handles the buttons of the search date bottom sheet by switching on the action code fixed at
 * construction. Every branch logs the click first. The reset and confirm branches read the
 * selected tab to decide which pickers apply: arrival and departure use a date picker plus a time
 * picker, while first and last use a date-only picker. Confirm combines the picked values into a
 * Tokyo-zone time and returns it, together with the tab's type, as a navigation result under the
 * view model's key, then navigates up.
 */
package app.map.support

import android.view.View
import androidx.navigation.fragment.findNavController
import app.route.StopPosition
import app.ui8.setNavResult
import java.time.LocalDate
import java.time.LocalTime
import zallato.`fun`.myroute.data.repository.RouteSearchDate
import zallato.`fun`.myroute.view.fragment.map.SearchDateBottomSheetDialog

/**
 * Button clicks of [SearchDateBottomSheetDialog]: action 0 resets the pickers to now,
 * action 1 sends the picked date as the dialog's result and closes it, any other action only closes it.
 */
public class SearchDateDialogClickListener(
    private val dialog: SearchDateBottomSheetDialog,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                app.ui7.AppContextHolder
                        .logClick(dialog, view)
                // The !! throws if the dialog's binding is null when the click arrives.
                val binding = dialog.binding!!
                // The tab position indexes dateTypes, so tab order and that list must stay
                // aligned, and an index past its end throws.
                when (dialog.dateTypes[binding.tabLayout.selectedTabPosition]) {
                    StopPosition.ARRIVAL, StopPosition.DEPARTURE -> {
                        LocalDate.now().run {
                            // The picker takes a zero-based month, so March (monthValue 3) is
                            // passed as 2.
                            binding.picker.updateDate(year, monthValue - 1, dayOfMonth)
                        }
                        LocalTime.now().run {
                            binding.timePicker.hour = hour
                            binding.timePicker.minute = minute
                        }
                    }
                    StopPosition.FIRST, StopPosition.LAST -> {
                        LocalDate.now().run {
                            binding.datePicker.updateDate(year, monthValue - 1, dayOfMonth)
                        }
                    }
                }
            }
            1 -> {
                app.ui7.AppContextHolder
                        .logClick(dialog, view)
                val binding = dialog.binding!!
                val type = dialog.dateTypes[binding.tabLayout.selectedTabPosition]
                when (type) {
                    StopPosition.ARRIVAL, StopPosition.DEPARTURE -> {
                        // The picker's zero-based month is shifted back with +1, so 11 becomes
                        // December. The picked time is then fixed to that date in the Tokyo zone.
                        LocalTime.of(
                                binding.timePicker.hour,
                                binding.timePicker.minute,
                            )
                            .atDate(
                                LocalDate.of(
                                    binding.picker.year,
                                    binding.picker.month + 1,
                                    binding.picker.dayOfMonth,
                                ),
                            )
                            .atZone(app.content.DateTimeFormats.tokyoZone)
                    }
                    else -> {
                        // For first and last only the date counts, and the time becomes midnight
                        // in the Tokyo zone: picking 5 May yields 00:00 on 5 May.
                        LocalDate.of(
                                binding.datePicker.year,
                                binding.datePicker.month + 1,
                                binding.datePicker.dayOfMonth,
                            )
                            .atStartOfDay(app.content.DateTimeFormats.tokyoZone)
                    }
                }.`let` { zonedDateTime ->
                    dialog.setNavResult(
                        dialog.viewModel.resultKey,
                        RouteSearchDate(
                            zonedDateTime
                                .toOffsetDateTime(),
                            type,
                        ),
                    )
                }
                // Navigation goes up only after the result is set, so the previous screen can find
                // the result once it is shown again.
                dialog.findNavController().navigateUp()
            }
            else -> {
                app.ui7.AppContextHolder
                        .logClick(dialog, view)
                dialog.findNavController().navigateUp()
            }
        }
    }
}
