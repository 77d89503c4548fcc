package app.goout.ui

import zallato.`10`.MyTicketInfo

data class GoToCpUsingAction(
    val myTicketInfo: MyTicketInfo
): EmptyMarker {
    /**
     * Prints under the name GoToCPUsing instead of the class name.
     */
    override fun toString(): String = "GoToCPUsing(myTicketInfo=$myTicketInfo)"
}
