package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern

/**
 * To the insurance contract of an insured ticket (the graph's insuranceContractFragment, reached by its id): the
 * counted ticket, its type and whether the purchase began on the main map.
 */
data class ActionGlobalInsuranceContract(
    val ticket: Ticket,
    val ticketType: TicketTypePattern,
    val isFromMainMap: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.insuranceContractFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("ticket", ticket)
            putSerializable("ticketType", ticketType)
            putBoolean("isFromMainMap", isFromMainMap)
        }
}
