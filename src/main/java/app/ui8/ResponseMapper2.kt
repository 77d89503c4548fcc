/*
 * Converts a ticket PaymentHistory response into the settlement PaymentHistory model by copying
 * every field across unchanged. Each history entry may carry ticket info and usage info. Either
 * one maps to null when it is absent, and so does a usage entry's start port. Every nested list is
 * mapped element by element, keeping its length and order. Arguments are passed by position, so
 * they must keep matching the order of each constructor's parameters.
 */
package app.ui8

import app.settlement.PaymentHistory as SettlementPaymentHistory
import app.settlement.PortInfo
import app.settlement.ReplaceItem
import app.settlement.SettlementHistory
import app.settlement.TicketHoldInfo
import app.settlement.TicketSettlementHistory
import app.settlement.UsageInfo
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import ticket.PaymentHistory

abstract class ResponseMapper2 {
    companion object {
        /**
         * Exposed as a static method so Java code can call the extension as a plain function
         * taking the response.
         */
        @JvmStatic
        fun PaymentHistory.toResponseModel(): SettlementPaymentHistory {
            // The count and next page number are copied into locals and passed through unchanged,
            // without being checked against the size of the mapped list.
            val totalCount = totalCount
            val nextPageNo = nextPageNo
            // Yields one SettlementHistory per response entry, in the same order. An empty
            // response list gives an empty history list.
            val historyList =
                settlementHistoryList.map { item ->
                    SettlementHistory(
                        ticketInfo =
                            item.ticketInfo?.let { t ->
                                TicketSettlementHistory(
                                    t.cd,
                                    t.galdeBexCd,
                                    t.applicationId,
                                    t.name,
                                    t.ticketPurchasedInfo.map {
                                        // Each purchased-ticket line becomes a TicketHoldInfo
                                        // carrying its kind code, name, quantity and amount.
                                        TicketHoldInfo(it.ticketKindCd, it.name, it.num, it.amount)
                                    },
                                    t.purchaseDatetime,
                                    t.totalAmountDisplay,
                                    t.totalAmount,
                                    t.discountAmount,
                                    t.imageUrl,
                                    t.message,
                                    t.benefitsText.map { b ->
                                        ReplaceInfo(
                                            b.text,
                                            b.replaceList.map { l ->
                                                l?.let {
                                                    // Only non-null replace entries are copied. A null
                                                    // entry stays null in place, so the mapped list
                                                    // lines up index for index with the text's
                                                    // replaceList.
                                                    ReplaceItem(
                                                        it.link,
                                                        it.url,
                                                        it.dialog,
                                                        it.bold,
                                                        it.textColor,
                                                        it.backgroundColor,
                                                    )
                                                }
                                            },
                                        )
                                    },
                                    t.detailButton,
                                )
                            },
                        usageInfo =
                            item.usageInfo?.let { u ->
                                UsageInfo(
                                    u.type,
                                    u.status,
                                    u.reserveId,
                                    u.paymentStatus,
                                    u.statusExplain,
                                    u.bikeId,
                                    u.bikeCSAType,
                                    u.bikeCSATypeIconURL,
                                    u.reservationWord,
                                    u.onBoardUnitImgURL,
                                    u.passcode,
                                    u.passcodeExplain,
                                    u.passcodeHelpUrl,
                                    u.bikeBizName,
                                    u.reservedDatetime,
                                    u.startPortInfo?.let { p ->
                                        PortInfo(
                                            p.portId,
                                            p.name,
                                            p.lat,
                                            p.lng,
                                            p.address,
                                            p.distance,
                                            p.openingHours,
                                            p.imageUrl,
                                            p.available,
                                        )
                                    },
                                    u.howToUse,
                                    u.usageStartDatetime,
                                    u.usageEndDatetime,
                                    u.usageFee,
                                    u.thumbnailImgUrl,
                                    u.supportId,
                                    u.supportGuide,
                                    u.entName,
                                    u.operatorName,
                                )
                            },
                    )
                }
            // The mapped list is always non-null, even when the response has no entries.
            return SettlementPaymentHistory(totalCount, nextPageNo, historyList)
        }
    }
}
