/*
 * Handles results and events for the car-share date-select fragment, with mode choosing one of
 * four behaviours: a confirm-dialog answer, a new pick-up date, a tap that opens the return-date
 * picker, and a new return date. Modes 1, 2 and the default share the fragment's
 * pickUpSelectedDate and returnDateTime. They keep the return no later than 72 hours after
 * pick-up.
 */
package app.reservation

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import app.content.DateTimeFormats
import app.dialogs.AlertButton
import app.core2.EventSender
import java.time.OffsetDateTime
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.CarShareReserveDateSelectFragment
import support.navController

class DateSelectCallback(
    private val fragment: CarShareReserveDateSelectFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(parameter: Any?) {
        when (mode) {
            0 -> {
                val button = parameter as AlertButton
                // Only a Positive answer leaves the screen.
                if (button == AlertButton.Positive) {
                    fragment.navController.navigateUp()
                }
            }

            1 -> {
                fragment.pickUpSelectedDate = parameter as OffsetDateTime
                fragment.binding!!.apply {
                    (btnBack as TextView).text =
                        DateTimeFormats.slashMinuteFormat.format(fragment.pickUpSelectedDate)
                    // The return is cleared when it is before the new pick-up or more than 72
                    // hours after it. For example, pick-up day 1 at 09:00 with return day 4 at
                    // 10:00 gives a limit of day 1 at 10:00. Pick-up is before that limit, so the
                    // return is cleared and the button is disabled.
                    if (fragment.returnDateTime != null
                        && (fragment.pickUpSelectedDate.isAfter(fragment.returnDateTime)
                                || fragment.pickUpSelectedDate.isBefore(fragment.returnDateTime?.minusHours(
                            72L
                        )))
                    ) {
                        fragment.returnDateTime = null
                        (commonHeaderInput as TextView).text = ""
                        (commonRouteTitle as MaterialButton).isEnabled = false
                    }
                }
            }

            2 -> {
                val view = parameter as View
                EventSender.send(arrayOf<Any>(fragment, view))
                // The window runs from 15 minutes to 72 hours after pick-up. For example, pick-up
                // at 10:00 allows 10:15 through 10:00 three days later. The default is the
                // existing return, else the earliest time.
                val minDate = fragment.pickUpSelectedDate.plusMinutes(15L)
                val maxDate = fragment.pickUpSelectedDate.plusHours(72L)
                val defaultDate = fragment.returnDateTime ?: minDate
                fragment.navigateToDatePicker(
                    minDate = minDate,
                    maxDate = maxDate,
                    defaultDate = defaultDate,
                    title = fragment.getString(R.string.car_share_return_date),
                    code = "return_date_result_key"
                )
            }

            else -> {
                // Stores and shows the chosen return and re-enables the button that mode 1
                // disables.
                fragment.returnDateTime = parameter as OffsetDateTime
                fragment.binding!!.apply {
                    (commonHeaderInput as TextView).text =
                        DateTimeFormats.slashMinuteFormat.format(fragment.returnDateTime)
                    (commonRouteTitle as MaterialButton).isEnabled = true
                }
            }
        }
    }
}
