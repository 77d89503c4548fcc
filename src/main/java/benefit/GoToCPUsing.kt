/*
 * A BenefitAction variant that carries the chosen ticket's MyTicketInfo.
 */
package benefit

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class GoToCPUsing(val myTicketInfo: MyTicketInfo) : BenefitAction
