/*
 * Handles a tap on a Snackbar action. It records the Snackbar, the NavController and the tapped
 * view through PerfLoggerEntryComputed, logs a tap event through logEvent, dismisses the Snackbar
 * and then navigates.
 */
package app.content

import analytics.logEvent
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.google.android.material.snackbar.Snackbar
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import logging.PerfLogger
import app.mapimage.MapHelpers
import perf.PerfLoggerEntryComputed

// Mode 0 opens the buy-later list, any other mode opens the memo list.
class SnackbarActionListener(
    private val controller: Snackbar,
    private val navigator: NavController,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Both branches record the same array and follow the same steps; only the event
                // name and the destination differ.
                val code = arrayOf<Any?>(controller, navigator, view)
                PerfLoggerEntryComputed.record(code)
                logEvent(PerfLogger, arrayOf(), "tap_snackbar_buy_later", emptyMap())
                // Dismissing first keeps the Snackbar from lingering while navigation starts.
                controller.dismiss()
                navigator.navigate(ActionOnlyNavDirections(R.id.actionRentaTixFragment))
            }

            else -> {
                val code = arrayOf<Any?>(controller, navigator, view)
                PerfLoggerEntryComputed.record(code)
                logEvent(PerfLogger, arrayOf(), "tap_snackbar_memo", emptyMap())
                controller.dismiss()
                // popUpTo memoDetailFragment with inclusive true removes the memo detail screen
                // and anything above it from the back stack, so Back from the collection list does
                // not return to that detail.
                navigator.navigate(
                    MapHelpers.actionToSelectCollection(SelectCollectionPagerTag.LIST),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.memoDetailFragment, true)
                        .build()
                )
            }
        }
    }
}
