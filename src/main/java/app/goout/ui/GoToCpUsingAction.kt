/*
 * Action holding one ticket's info, printed by toString as GoToCPUsing.
 */
package app.goout.ui

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class GoToCpUsingAction(
    val myTicketInfo: MyTicketInfo
): EmptyMarker {
    override fun toString(): String = "GoToCPUsing(myTicketInfo=$myTicketInfo)"
}
