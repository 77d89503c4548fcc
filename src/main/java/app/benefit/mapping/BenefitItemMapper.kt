package app.benefit.mapping

import app.model3.ReplaceInfo as ReplaceInfo2
import ticket.ReplaceItem2
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import app.banner.BrowseTicketHistory

/**
 * Null replace items are dropped. Null link, url, dialog and bold become "", and the two colours
 * stay nullable. This must stay in step with mapReplaceInfo, which does the same mapping.
 */
fun toReplaceInfo(info: ReplaceInfo2): ReplaceInfo =
    ReplaceInfo(
        text = info.text,
        replaceList = info.replaceList.filterNotNull().map { it as app.model3.ReplaceItem2 }.map { r ->
            ReplaceItem2(
                link = r.link ?: "",
                url = r.url ?: "",
                dialog = r.dialog ?: "",
                bold = r.bold ?: "",
                textColor = r.textColor,
                backgroundColor = r.backgroundColor
            )
        }
    )

/**
 * A missing name becomes "" and a missing category becomes an empty code list. The other fields
 * are reused as is; what a browsed ticket doesn't carry (purchase button, overview, prices, expiry,
 * area, type detail) stays empty.
 */
fun BrowseTicketHistory.toTicketSectionItem(): TicketSectionItem =
    TicketSectionItem(
        cd = cd,
        name = name ?: "",
        category = category?.cd ?: emptyList(),
        purchaseButton = null,
        company = company,
        useType = useType,
        amount = amount,
        imageUrl = imageUrl,
        benefitsText = benefitsText,
        overview = emptyList(),
        benefitsDetail = emptyList(),
        ticketPrice = emptyList(),
        expireDate = null,
        benefits = emptyList(),
        availableArea = null,
        serviceDetail = null,
        type = type,
        typeDetail = null,
    )
