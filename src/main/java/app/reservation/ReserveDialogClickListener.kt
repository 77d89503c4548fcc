/*
 * Reports each click through EventSender and then closes the sheet. Before closing, mode 0 returns
 * a null result under the caller's request key, and other modes return the picked date and time.
 */
package app.reservation

import android.view.View
import app.core2.EventSender
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.CarShareReserveDateBottomSheetDialog
import navresult.setNavResult
import support.navController

class ReserveDialogClickListener(
    private val dialog: CarShareReserveDateBottomSheetDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventSender.send(arrayOf<Any>(dialog, v))
        when (mode) {
            0 -> {
                dialog.setNavResult(dialog.args.requestKey, null)
                dialog.navController.navigateUp()
            }

            else -> {
                val reserveDate =
                    dialog.binding!!.let { binding ->
                        val hour = binding.hourPicker.displayedValues[binding.hourPicker.value]
                        val minutes =
                            binding.minutesPicker.displayedValues[binding.minutesPicker.value]
                        // The date picker value is a day offset from args.reserveDate, and the
                        // hour and minute come from the displayed strings. For example, 2, "14"
                        // and "30" give two days later at 14:30. Non-numeric strings make toInt
                        // throw NumberFormatException.
                        dialog.args.reserveDate.plusDays(binding.datePicker.value.toLong())
                            .withHour(hour.toInt())
                            .withMinute(minutes.toInt())
                    }
                dialog.setNavResult(dialog.args.requestKey, reserveDate)
                dialog.navController.navigateUp()
            }
        }
    }
}
