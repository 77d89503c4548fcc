/*
 * A stateless single function that inflates the ticket history list binding by passing the
 * inflater, the optional parent and the attach flag unchanged to
 * FragmentTicketHistoryListBinding.inflate.
 */
package payment.history

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.FragmentTicketHistoryListBinding

object TicketHistoryListBindingInflater2 :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentTicketHistoryListBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        booleanValue: Boolean
    ): FragmentTicketHistoryListBinding {
        return FragmentTicketHistoryListBinding.inflate(
            layoutInflater,
            viewGroup,
            booleanValue
        )
    }
}
