package payment.common

import android.view.View
import androidx.fragment.app.Fragment
import app.facility.ui.DropDown
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import payment.history.PaymentHistoryFragment
import payment.history.TicketUsageHistoryFragment

/**
 * A history page's filter button: lists the periods that the history can be narrowed to and hands the chosen one to the
 * page's filter listener (kind 6 the payment history page's, any other kind the ticket usage history page's).
 */
class FilterClickAction(private val fragment: Fragment, private val items: List<Any?>, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val periods = items.filterIsInstance<DropDown>()
        MaterialAlertDialogBuilder(view.context)
            .setItems(periods.map { it.text }.toTypedArray()) { _, which ->
                if (kind == 6) {
                    (fragment as PaymentHistoryFragment).filterListener(periods[which])
                } else {
                    (fragment as TicketUsageHistoryFragment).filterListener(periods[which])
                }
            }
            .show()
    }
}
