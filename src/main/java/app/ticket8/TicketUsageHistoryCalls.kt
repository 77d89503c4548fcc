package app.ticket8

import app.dispatch6.TicketPurchaseHistoryDetailViewModel
import app.dispatch6.TicketUsageHistoryChildUiModel
import app.ticket.forcestop.TicketItemModel
import app.ticket.status.UsageStatusCd
import ticket.AreaValidatorCompanion
import ticket.usage.IdoneoUsageHistoryItem

/**
 * One used ticket's detail, by its key (the ticket server's usage history detail): its name, image, validity and status,
 * and its QR uses (where and when, entry or exit), by day; a failed request is a failure. The server's status code 1
 * is a ticket in use.
 */
suspend fun TicketRepository.getUsageHistoryDetail(saleAndUsageLink: Int, detailNo: Int): Result<TicketUsageHistoryChildUiModel> = runCatching {
    val ticket = api.fetchProfile(tokenProvider.getCachedValue() as String, listOf(TicketItemModel(saleAndUsageLink, detailNo))).ticket
    val uses = ticket.parentQrUsageHistories.orEmpty().filterNotNull().flatMap { it.usageHistory }
        .map { IdoneoUsageHistoryItem(it.usedDate, it.usedLocation, it.usedAction, it.usedActionName) }
    TicketUsageHistoryChildUiModel(
        cd = ticket.code,
        name = ticket.name.orEmpty(),
        imageUrl = ticket.imageUrl?.normal.orEmpty(),
        validAt = ticket.validAt,
        validAndLimitAt = ticket.validEndLimitAt,
        usageStatusCd = if (ticket.usageStatusCode == 1) UsageStatusCd.IN_USE else UsageStatusCd.USED,
        usageStatusName = ticket.usageStatusName,
        used = TicketPurchaseHistoryDetailViewModel.groupByDate(ArrayList(uses)),
        type = AreaValidatorCompanion.TICKET,
        shopName = ticket.ticketUsageHistoryUnifiedList.firstOrNull()?.shopName.orEmpty(),
        idoneoUsageHistories = uses,
    )
}
