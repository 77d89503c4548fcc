/*
 * Handles clicks on the date-select fragment. Each click is first reported through EventSender.
 * Mode 0 then opens the cancel confirmation, and any other mode navigates onward with the chosen
 * dates.
 */
package app.reservation

import android.view.View
import com.google.firebase.perf.metrics.h_2
import app.content.DateTimeFormats
import directions.newMobilityState
import app.core2.EventSender
import java.util.Objects
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.CarShareReserveDateSelectFragment
import logging.PerfLogger
import support.navController

class DateSelectClickListener(
    private val fragment: CarShareReserveDateSelectFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventSender.send(arrayOf<Any>(fragment, v))
        when (mode) {
            0 -> fragment.showCancelConfirmDialog()

            else -> {
                // Builds the action from the mobility in the fragment's arguments and request key
                // "104". The pick-up and return times use the same slash-minute format shown on
                // screen.
                fragment.args.value.mobility.let { mobility ->
                    newMobilityState(
                        requestKey = "104",
                        mobility = mobility,
                        reserveStartDate = DateTimeFormats.slashMinuteFormat.format(fragment.pickUpSelectedDate),
                        reserveEndDate = DateTimeFormats.slashMinuteFormat.format(fragment.returnDateTime)
                    )
                }.let { action ->
                    // debug log of the clicked view and the navigation action
                    val metrics = PerfLogger.metrics
                    Objects.toString(v)
                    action.toString()
                    metrics.javaClass
                    h_2.D(arrayOf<Any>())
                    fragment.navController.navigate(action)
                }
            }
        }
    }
}
