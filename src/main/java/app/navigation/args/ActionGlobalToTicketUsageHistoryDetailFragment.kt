package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

/** The global action to a ticket use's detail (payment/history/TicketUsageHistoryDetailFragmentArgs): the used tickets' keys. */
data class ActionGlobalToTicketUsageHistoryDetailFragment(val ticketKey: Array<MyTicketInfoTicketKey>) : NavDirections {
    override val actionId: Int = R.id.actionGlobalToTicketUsageHistoryDetailFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelableArray("ticketKey", ticketKey) }
}
