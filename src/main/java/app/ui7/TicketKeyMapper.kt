/*
 * Builds the ticket screens' in-use detail from one query answer in a single pass. The ticket's
 * plain fields are copied across, each nested list (counts, coupons, spots, catalogs, QR tickets,
 * usage history) becomes its screen type, and each text section goes through toReplaceInfo. Lists
 * with untyped elements are cast to the expected element type before mapping, so an element of any
 * other type throws ClassCastException.
 */
package app.ui7

import app.ticket3.BarcodeTypeCompanion
import app.ticket9.AboutThisPass2
import app.ticket9.Notice
import app.ticket9.QrTicketInfo
import app.ticket7.EntryExitStatus
import ticket.IdoneoTicketInfo
import app.ticket9.PrivacyPolicy2
import app.ticket9.ProduceTicket1
import app.ticket9.ProduceTicket2
import app.ticket9.PurchaseInfo2
import app.ticket9.RefundInfoReplaceFields
import app.ticket9.TicketKey2
import app.ticket9.UsageInfo
import app.ticket9.UsingTicketDetail2
import mapping.toReplaceInfo
import ticket.AvailableNumber
import ticket.ButtonInfo
import ticket.ButtonNoEnableControl
import ticket.CpReplaceInfos
import ticket.ExpireDate
import ticket.FacilityUsageInfo
import ticket.TicketSpot2
import ticket.TicketSpotLocation2
import ticket.TicketUsageNotes
import ticket.UsageHistoryInfo
import ticket.UsingTicketDetailCoupon
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PreScanQrPopup
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail

/**
 * The ticket-in-use detail query's ticket as the ticket screens hold it; null when the answer has no
 * ticket. Its untyped lists hold what DetailAdapters builds for them, read here as those.
 */
object TicketKeyMapper {
    /**
     * Most nullable lists become empty lists, but notice and privacyPolicies stay null when the
     * answer lacks them. expire_date, usage_history_info and each catalog's ticketKey are read as
     * present, with no fallback.
     */
    fun toUsingTicketDetail(detail: UsingTicketDetail2): UsingTicketDetail? {
        // An answer without a ticket gives null rather than an empty detail, so callers must
        // handle that case.
        val ticket = detail.ticket ?: return null
        // companyCd and companyName come from the nested company fields and are null when there is
        // no company. imageUrl falls back to "" when there is no image or no normal size.
        return UsingTicketDetail(
            cd = ticket.cd,
            applicationId = ticket.application_id,
            companyCd = ticket.company?.companyFields?.cd,
            companyName = ticket.company?.companyFields?.name,
            type = ticket.type,
            typeDetail = ticket.type_detail,
            qrFlg = ticket.qr_flg,
            name = ticket.name,
            availableNumberList = ticket.available_number.orEmpty().filterNotNull().map { AvailableNumber(it.code, it.name, it.num) },
            imageUrl = ticket.image_url?.normal.orEmpty(),
            imageBackgroundColor = ticket.image_background_color,
            produceTicketList = ticket.produce_ticket.orEmpty().filterNotNull().map { (it as ProduceTicket2).replaceInfoFields.toReplaceInfo() },
            expireDate = ticket.expire_date.let { ExpireDate(it.value.filterNotNull(), it.dateFormat, it.dispFormats, it.method) },
            availableArea = ticket.available_area?.replaceInfoFields?.toReplaceInfo(),
            serviceDetail = ticket.service_detail?.replaceInfoFields?.toReplaceInfo(),
            notice = ticket.notice?.filterNotNull()?.map { (it as Notice).replaceInfoFields.toReplaceInfo() },
            privacyPolicies = ticket.privacy_policies?.filterNotNull()?.map { (it as PrivacyPolicy2).replaceInfoFields.toReplaceInfo() },
            showUsedWatermark = ticket.show_used_watermark,
            facilityUsageInfo = ticket.facility_usage_info?.let { FacilityUsageInfo(it.usageDate, it.facilityName, it.shopName) },
            couponList = ticket.coupon_list.orEmpty().filterNotNull().map {
                // The arguments go by position. The coupon image is its thumbnail, or null when
                // there is no image, and the use button keeps its text and its enabled flag.
                UsingTicketDetailCoupon(
                    it.cd, it.setNo, it.couponSetNoList, it.usageKind, it.status, it.name, it.imageUrl?.thumbnail,
                    ButtonInfo(it.useButton.text, it.useButton.enable),
                )
            },
            spotList = ticket.spot_list.orEmpty().filterNotNull().map {
                // The coordinates are converted with toFloat before they reach
                // TicketSpotLocation2, and name, image URL and distance pass through as sent.
                TicketSpot2(
                    name = it.name,
                    imageUrl = it.imageUrl,
                    location = TicketSpotLocation2(it.location.latitude.toFloat(), it.location.longitude.toFloat()),
                    distance = it.distance,
                )
            },
            catalogList = ticket.catalog_list.orEmpty().filterNotNull().map { catalog ->
                TicketCatalogInfo(
                    cd = catalog.cd,
                    status = catalog.status,
                    qrFlg = catalog.qrFlg,
                    preScanQrPopup = catalog.preScanQrPopup?.let {
                        // The popup's buttons keep only their text. Its produceTicket entries are
                        // cast to ProduceTicket1, while the ticket's own produce_ticket list is
                        // read as ProduceTicket2.
                        PreScanQrPopup(
                            qrScanButton = ButtonNoEnableControl(text = it.qrScanButton.text),
                            cancelButton = ButtonNoEnableControl(text = it.cancelButton.text),
                            qrScanButtonBubbleMessage = it.qrScanButtonBubbleMessage,
                            produceTicket = it.produceTicket.orEmpty().filterNotNull().map { (it as ProduceTicket1).replaceInfoFields.toReplaceInfo() },
                            ticketName = it.ticketName,
                            imageUrl = it.imageUrl?.normal,
                        )
                    },
                    imageUrl = catalog.imageUrl?.normal,
                    name = catalog.name,
                    ticketKey = catalog.ticketKey.map { MyTicketInfoTicketKey(it.saleAndUsageLink, it.detailNo) },
                    usageNotes = catalog.usageNotes?.let { TicketUsageNotes(it.title, it.message) },
                    useButton = ButtonInfo(catalog.useButton.text, catalog.useButton.enable),
                )
            },
            // usingTicketType stays at the class's default: no file gives the codes that tell a QR-scan ticket.
            qrKind = BarcodeTypeCompanion.findByValue(ticket.qr_type),
            qrInfoList = ticket.qr_ticket_infos.orEmpty().map { it as QrTicketInfo }.map {
                // The entry-exit code becomes its enum through EntryExitStatus.fromCode, while its
                // display name passes through as sent. Unlike the other lists, qr_ticket_infos
                // drops no null entries before its cast, so a null entry throws.
                IdoneoTicketInfo(it.ticketNum, it.abtTicketId, it.ticketKindName, it.status, it.lastUsedDate,
                    EntryExitStatus.fromCode(it.entryExitStatus), it.entryExitStatusName)
            },
            usageHistoryInfo = ticket.usage_history_info.map { info ->
                UsageHistoryInfo(
                    info.validAt,
                    info.validEndLimitAt,
                    info.ticketKey.map { (it as TicketKey2).ticketKeyFields.let { k -> MyTicketInfoTicketKey(k.saleAndUsageLink, k.detailNo) } },
                )
            },
            cPReplaceInfos = CpReplaceInfos(
                ticket.about_this_pass.orEmpty().filterNotNull().map { (it as AboutThisPass2).replaceInfoFields.toReplaceInfo() },
                ticket.purchase_info.orEmpty().filterNotNull().map { (it as PurchaseInfo2).replaceInfoFields.toReplaceInfo() },
                ticket.usage_info.orEmpty().filterNotNull().map { (it as UsageInfo).replaceInfoFields.toReplaceInfo() },
                ticket.refund_info.orEmpty().filterNotNull().map { (it as RefundInfoReplaceFields).replaceInfoFields.toReplaceInfo() },
            ),
        )
    }
}
