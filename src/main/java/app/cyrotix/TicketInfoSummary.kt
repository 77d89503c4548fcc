package app.cyrotix

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

/** What a ticket's expiry formatting logs when its dates can't be read: the ticket's code and expiry. */
class TicketInfoSummary(val info: MyTicketInfo, val kind: Int) : () -> Any {
    override fun invoke(): Any = "cd: ${info.cd} expiredDate: ${info.expireDate}"
}
