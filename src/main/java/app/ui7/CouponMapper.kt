/*
 * Maps nullable coupon list data into the app's coupon section model, and picks a price from a
 * ticket detail. Absent scalar fields become fixed defaults, and nested replace-info lists go
 * through toReplaceInfo one element at a time.
 */
package app.ui7

import app.coupon3.CouponListItem
import app.coupon3.CouponStatus
import app.coupon3.CouponUsageKind
import app.model3.ReplaceInfo2
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import app.ticket.data.n_2
import app.ticket.data.o_2
import ticket.Company2
import ticket.ReplaceItem2
import ticket.UsageCount2

/**
 * Publicモデルのクーポン一覧アイテムをApp内クーポンモデルへ変換。
 */
fun CouponListItem.toCouponSectionItem(): CouponSectionItem {
    // Missing name or imageUrl becomes "", usageKind defaults to SHOW_COUPON, status to
    // NOT_RECORDED_COUPON, and the text lists become empty. A missing usageCount or company stays
    // null, but a present company gets "" for each missing field.
    return CouponSectionItem(
        cd = cd,
        setNo = setNo,
        name = name ?: "",
        type = type,
        usageKind = usageKind ?: CouponUsageKind.SHOW_COUPON,
        status = status ?: CouponStatus.NOT_RECORDED_COUPON,
        count = usageCount?.let { UsageCount2(available = it.available, used = it.used) },
        company = company?.let { Company2(cd = it.cd ?: "", name = it.name ?: "", nickname = it.nickname ?: "") },
        imageUrl = imageUrl ?: "",
        benefitsText = benefitsText?.map { it.toReplaceInfo() } ?: emptyList(),
        conditionText = conditionText?.map { it.toReplaceInfo() } ?: emptyList(),
        categoryCd = categoryCd,
    )
}

/** Publicモデルの ReplaceInfo2 をApp内部モデルの ReplaceInfo へ変換。 */
fun ReplaceInfo2.toReplaceInfo(): ReplaceInfo {
    // Null entries in replaceList are dropped before mapping, so [a, null, b] yields two items.
    return ReplaceInfo(
        text = text,
        replaceList = replaceList.filterNotNull().map { ReplaceItem2(link = it.link, url = it.url, dialog = it.dialog, bold = it.bold, textColor = it.textColor, backgroundColor = it.backgroundColor) },
    )
}

/**
 * Looks up the entry at selectedItemCode in m and casts it to o_2. A missing entry, or one of
 * another type, makes the cast throw.
 */
fun selectPrice(isAdult: Boolean, currentTicketDetail: n_2, selectedItemCode: Int): Int {
    // Returns p when isAdult is true, and q otherwise.
    return if (isAdult) {
        (currentTicketDetail.m[selectedItemCode] as o_2).p
    } else {
        (currentTicketDetail.m[selectedItemCode] as o_2).q
    }
}
