package app.ticket.ui

import android.view.View
import app.dialogs.AlertButton
import app.ui7.AppContextHolder
import zallato.`fun`.myroute.view.fragment.benefit.myticket.InsuranceContractFragment

/**
 * One class serves both the dialog callback and the click listener, selected by index.
 */
class InsuranceContractClickHandler(
    private val index: Int,
    private val fragment: InsuranceContractFragment
) : Function1<Any?, Unit> {
    // Index 0 handles the dialog result, any other index a view click
    override operator fun invoke(value: Any?) {
        when(index) {
            0 -> {
                // A non-AlertButton value throws here; only Positive stops the purchase.
                if (value as AlertButton == AlertButton.Positive) fragment.viewModel.cancelOrder()
            }
            else -> {
                // The click is reported before the confirm dialog opens.
                AppContextHolder.onViewClicked(fragment, value as View)
                fragment.showCancelConfirmDialog()
            }
        }
    }
}
