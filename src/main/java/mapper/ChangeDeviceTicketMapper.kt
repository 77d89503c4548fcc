package mapper

import app.galdebex.CPUsage
import app.galdebex.GaldeBexPurchased
import app.ticket.changedevice.ReceiveChangeDeviceTicketList
import app.ticket9.ChangeDeviceGaldeBexPurchasedList
import app.ticket9.ChangeDeviceGaldeBexPurchasedList2
import app.ticket9.ChangeDeviceGaldeBexUsagesList
import app.ticket9.ChangeDeviceTicketList
import app.ticket9.ChangeDeviceTicketList2
import app.ticket9.GaldeBexUsage
import app.ticket9.ReceiveChangeDeviceTicket
import app.ticket9.TicketKey6
import app.ticket9.TicketKey7
import mapping.toReplaceInfo
import ticket.ExpireDate
import ticket.TicketHoldInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType

// The device change's answers (the tickets to receive, and the ones being moved) as the ticket screens hold
// them. Untyped ticket key lists hold what VariantAdapter builds for them (TicketKey7, TicketKey6).

/** Every top-level list falls back to empty when null, and null entries are dropped. */
fun ReceiveChangeDeviceTicket.toTicketListModel() = ReceiveChangeDeviceTicketList(
    procCode = procCode,
    msg = msg,
    changeDeviceTicketList = changeDeviceTicketList.orEmpty().filterNotNull().map { it.toMyTicketInfo() },
    changeDeviceCPUsagesList = changeDeviceGaldeBexUsagesList.orEmpty().filterNotNull().map { it.toCPUsage() },
    changeDeviceCPPurchasedList = changeDeviceGaldeBexPurchasedList.orEmpty().filterNotNull().map { it.toGaldeBexPurchased() },
)

/** A ticket to receive: it has no QR, company or buttons, which stay empty. */
fun ChangeDeviceTicketList2.toMyTicketInfo() = MyTicketInfo(
    cd = cd,
    name = name,
    type = type,
    typeDetail = typeDetail,
    qrFlg = null,
    qrKind = null,
    companyName = null,
    holdList = hold.orEmpty().filterNotNull().map { TicketHoldInfo(it.ticketKindCd, it.ticketKindName, it.num) },
    imageUrl = imageUrl?.thumbnail,
    expireDate = ExpireDate(expireDate.value.filterNotNull(), expireDate.dateFormat, expireDate.dispFormats, expireDate.method),
    benefitsText = benefitsText.orEmpty().map { it?.replaceInfoFields?.toReplaceInfo() },
    ticketKey = ticketKey.map { (it as TicketKey7).myTicketInfoKeyFields.let { k -> MyTicketInfoTicketKey(k.saleAndUsageLink, k.detailNo) } },
    purchaseDetails = null,
    usageButton = "",
    ticketDetailButton = "",
    purchaseDetailButton = "",
)

/** A ticket being moved to another device. */
fun ChangeDeviceTicketList.toMyTicketInfo() = MyTicketInfo(
    cd = code,
    name = name,
    type = type,
    typeDetail = type_detail,
    qrFlg = null,
    qrKind = null,
    companyName = null,
    holdList = hold.orEmpty().filterNotNull().map { TicketHoldInfo(it.ticketKindCd, it.ticketKindName, it.num) },
    imageUrl = image_url?.thumbnail,
    expireDate = ExpireDate(expire_date.value.filterNotNull(), expire_date.dateFormat, expire_date.dispFormats, expire_date.method),
    benefitsText = benefits_text.orEmpty().map { it?.replaceInfoFields?.toReplaceInfo() },
    ticketKey = ticket_key.map { MyTicketInfoTicketKey(it.saleAndUsageLink, it.detailNo) },
    purchaseDetails = null,
    usageButton = "",
    ticketDetailButton = "",
    purchaseDetailButton = "",
)

/**
 * A commuter pass in use, with its ticket info built as the my-ticket list builds it: cd is the code parsed
 * as Int (0 when it isn't a number), type 3, typeDetail 0, no QR, benefits, hold or buttons.
 */
private fun cpUsage(
    code: String, applicationId: String, title: String, passengerType: String, usagePurpose: String,
    validPeriod: String, deadline: ExpireDate, imageUrl: String, isRenewable: Boolean, keys: List<MyTicketInfoTicketKey>,
) = CPUsage(
    code, applicationId, title, passengerType, usagePurpose, validPeriod, deadline, imageUrl, isRenewable,
    MyTicketInfo(
        cd = code.toIntOrNull() ?: 0, name = title, type = 3, typeDetail = 0, qrFlg = false, qrKind = null,
        companyName = null, holdList = emptyList(), imageUrl = imageUrl, expireDate = deadline, benefitsText = emptyList(),
        ticketKey = keys, purchaseDetails = null, usageButton = "", ticketDetailButton = "", purchaseDetailButton = "",
    ),
)

fun ChangeDeviceGaldeBexUsagesList.toCPUsage() = cpUsage(
    galdeBexCd, applicationId, galdeBexName, passengerType, usagePurpose, validPeriod,
    ExpireDate(expireDate.value.filterNotNull(), expireDate.dateFormat, expireDate.dispFormats, expireDate.method),
    imageUrl, isRenewable,
    ticketKey.map { (it as TicketKey6).myTicketInfoKeyFields.let { k -> MyTicketInfoTicketKey(k.saleAndUsageLink, k.detailNo) } },
)

fun GaldeBexUsage.toCPUsage() = cpUsage(
    galdeBexCd, applicationId, galdeBexName, passengerType, usagePurpose, validPeriod,
    ExpireDate(expireDate.value.filterNotNull(), expireDate.dateFormat, expireDate.dispFormats, expireDate.method),
    imageUrl, isRenewable,
    ticketKey.map { MyTicketInfoTicketKey(it.saleAndUsageLink, it.detailNo) },
)

/** A purchased commuter pass; these answers say nothing of a device change, so isDeviceChanging is false. */
fun ChangeDeviceGaldeBexPurchasedList2.toGaldeBexPurchased() = GaldeBexPurchased(
    galdeBexCd, applicationId, galdeBexName, passengerType, usagePurpose, validPeriod, validAt, imageUrl,
    usageButton?.text.orEmpty(), purchaseDetailButton?.text.orEmpty(),
    purchaseDetails?.map { PurchaseDetail(it.purchaseDate, it.status, it.totalAmount, it.receiptNo, RefundStatusType.findByType(it.type)) },
    false,
)

fun ChangeDeviceGaldeBexPurchasedList.toGaldeBexPurchased() = GaldeBexPurchased(
    galdeBexCd, applicationId, galdeBexName, passengerType, usagePurpose, validPeriod, validAt, imageUrl,
    usageButton?.text.orEmpty(), purchaseDetailButton?.text.orEmpty(),
    purchaseDetails?.map { PurchaseDetail(it.purchaseDate, it.status, it.totalAmount, it.receiptNo, RefundStatusType.findByType(it.type)) },
    false,
)
