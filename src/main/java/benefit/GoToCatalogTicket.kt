/*
 * A BenefitAction variant that carries the selected catalog ticket's MyTicketInfo.
 */
package benefit

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class GoToCatalogTicket(val myTicketInfo: MyTicketInfo) : BenefitAction
