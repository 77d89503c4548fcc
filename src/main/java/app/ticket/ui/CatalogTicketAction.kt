/*
 * Dispatches one of four no-argument actions for the catalog ticket fragment by the id fixed at
 * construction. Ids 0, 1 and 2 launch an AsyncTaskLambda over the view model's ticket key list in
 * the view model scope. Id 0 also shows the reload button when offline and pads the bottom sheet's
 * scroll view to the button's height. Every other id clears the fragment's countdown timer field
 * and sets the adapter's endOfPeriod flag.
 */
package app.ticket.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import ui.binding.ScreenBinding
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.AppPrefs
import app.prefs.CacheHolder
import app.ui.compose4.AsyncTaskLambda

/**
 * Runs one of the catalog ticket screen's actions, chosen by [id]; the last one ends the
 * countdown and marks the ticket list as expired.
 */
class CatalogTicketAction(val fragment: CatalogTicketFragment, val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                val viewModel = fragment.viewModel
                // Id 0 starts a load only when no load job is recorded, so repeated calls don't
                // stack loads; ids 1 and 2 launch without this check.
                if (viewModel.loadJob == null) {
                    val ticketList = viewModel.ticketKeyList
                    viewModel.viewModelScope.launch(
                        block = AsyncTaskLambda(viewModel, ticketList, null, 21) as suspend CoroutineScope.() -> Unit
                    )
                }
                CacheHolder.instance
                // This one offline flag decides both the reload button's visibility and the bottom
                // padding set below.
                val showReload = AppPrefs.isOffline()
                val reloadButtonComposeView: View = fragment._binding!!.reloadButtonComposeView
                var bottomPadding = 0
                reloadButtonComposeView.setVisibility(if (showReload) View.VISIBLE else View.GONE)
                if (showReload) {
                    // The height is the button's laid-out height; if the button has not been laid
                    // out yet it is 0, and no padding is added.
                    bottomPadding = fragment._binding!!.reloadButtonComposeView.height
                }
                val scrollBottomSheet: View = (fragment._binding!!.bottomSheet as ScreenBinding).scrollBottomSheet
                // Only the bottom padding changes, so the scroll content can end above the reload
                // button; when online it goes back to 0.
                scrollBottomSheet.setPadding(
                    scrollBottomSheet.paddingLeft,
                    scrollBottomSheet.paddingTop,
                    scrollBottomSheet.paddingRight,
                    bottomPadding
                )
            }
            1 -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(
                    block = AsyncTaskLambda(viewModel, viewModel.ticketKeyList, null, 21) as suspend CoroutineScope.() -> Unit
                )
            }
            2 -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(
                    block = AsyncTaskLambda(viewModel, viewModel.ticketKeyList, null, 21) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // Clearing the field as well as cancelling matters because
                // CatalogTicketDetailBinder only creates a new timer when this field is null.
                val countDownTimer = fragment.countDownTimer
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                    fragment.countDownTimer = null
                }
                val adapter = fragment.catalogTicketListAdapter
                // notifyDataSetChanged rebinds every row, so each visible item picks up the new
                // flag and not just changed ones.
                adapter.endOfPeriod = true
                adapter.notifyDataSetChanged()
            }
        }
    }
}
