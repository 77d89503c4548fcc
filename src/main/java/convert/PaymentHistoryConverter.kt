/*
 * Maps the BFF's payment history page into the history screen's model. Each settlement entry
 * becomes a SettlementHistory pairing its converted ticket info with its converted usage info.
 * Missing lists become empty ones, and null items inside the nested lists are dropped. The two
 * private mappers copy fields one to one, so a side the entry lacks stays null.
 */
package convert

import app.settlement.TicketSettlementHistoryDetailButton
import app.ticket2.PaymentHistory as BffPaymentHistory
import app.ticket2.TicketInfo
import app.ticket2.UsageInfos
import ticket.PaymentHistory
import ticket.PortInfo
import ticket.ReplaceItem
import ticket.SettlementHistory
import ticket.TicketHoldInfo
import ticket.TicketSettlementHistory
import ticket.UsageInfo
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

/** The BFF payment history page as the history screen lists it: each settlement's ticket and use. */
fun BffPaymentHistory.toResponseModel(): PaymentHistory = PaymentHistory(
    totalCount = totalCount.orEmpty(),
    nextPageNo = nextPageNo.orEmpty(),
    settlementHistoryList = settlementHistoryList.orEmpty().mapTo(ArrayList()) {
        // A settlement missing its ticket info or its usage info keeps null in that slot rather
        // than being skipped, so the list keeps one entry per settlement of the answer, in order.
        SettlementHistory(it.ticketInfo?.toSettlementHistory(), it.usageInfos?.toUsageInfo())
    },
)

/**
 * The detail button is always built, and its type code is turned into a RefundStatusType through
 * findByType.
 */
private fun TicketInfo.toSettlementHistory() = TicketSettlementHistory(
    cd = cd,
    galdeBexCd = galdeBexCd,
    applicationId = applicationId,
    name = name,
    // The answer gives each ticket kind's count and amount, not its name.
    ticketPurchasedInfo = purchase.orEmpty().filterNotNull().mapTo(ArrayList()) {
        // The second argument stays null because the answer has no kind name; a purchase of kind A
        // with num 2 and amount 1000 becomes TicketHoldInfo(A, null, 2, 1000).
        TicketHoldInfo(it.ticketKindCd, null, it.num, it.amount)
    },
    purchaseDatetime = purchaseDatetime,
    totalAmountDisplay = totalAmountDisplay,
    totalAmount = totalAmount,
    discountAmount = discountAmount,
    imageUrl = imageUrl?.normal,
    message = message,
    benefitsText = benefitsText.orEmpty().filterNotNull().mapTo(ArrayList()) { benefit ->
        ReplaceInfo(
            benefit.text,
            benefit.replaceList.orEmpty().filterNotNull().map {
                // Each replace item is copied field for field; a null replace list gives an empty
                // list.
                ReplaceItem(it.link, it.url, it.dialog, it.bold, it.textColor, it.backgroundColor)
            },
        )
    },
    detailButton = TicketSettlementHistoryDetailButton(
        detailButton.text,
        detailButton.receiptNo,
        RefundStatusType.findByType(detailButton.type),
    ),
)

private fun UsageInfos.toUsageInfo() = UsageInfo(
    type = type,
    // The status's server codes are in no file, so it stays null, as the other usage mappers leave it.
    status = null,
    reserveId = reserveId,
    paymentStatus = paymentStatus,
    statusExplain = statusExplain,
    bikeId = bikeId,
    bikeCSAType = bikeCsaType,
    bikeCSATypeIconURL = bikeCsaTypeIconUrl,
    reservationWord = reservationWord,
    onBoardUnitImgURL = onBoardUnitImgUrl,
    passcode = passcode,
    passcodeExplain = passcodeExplain,
    passcodeHelpUrl = passcodeHelpUrl,
    bikeBizName = bikeBizName,
    reservedDatetime = reservedDatetime,
    startPortInfo = startPortInfo?.let {
        // A start port is only built when the usage has one. A missing portId becomes an empty
        // string, imageUrl comes from the port's url, and available is parsed with toBoolean, so
        // only the text true, in any letter case, gives true.
        PortInfo(
            portId = it.portId.orEmpty(),
            name = it.name,
            lat = it.lat,
            lng = it.lng,
            address = it.address,
            distance = it.distance,
            openingHours = it.openingHours,
            imageUrl = it.url,
            available = it.available?.toBoolean(),
        )
    },
    howToUse = howToUse,
    usageStartDatetime = usageStartDatetime,
    usageEndDatetime = usageEndDatetime,
    usageFee = usageFee,
    thumbnailImgUrl = thumbnailImgUrl,
    supportId = supportId,
    supportGuide = supportGuide,
    entName = entName,
    operatorName = operatorName,
)
