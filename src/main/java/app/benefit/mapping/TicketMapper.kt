/*
 * Converts a BffMyTicket answer into the app's MyTicketState. toMyTicketsModel is the entry point
 * and passes each nested list to a converter below: ticket lists go to the two toMyTicketInfo
 * overloads, bike reservations to toBenefitItem, and sections to toSectionManageInfoListItem,
 * which in turn uses toTicketSectionItem and toCouponSectionItem. The expiry, ticket-key and
 * purchase-detail field groups all go through the same small helpers, so every source type maps
 * them alike. Purchased tickets also get their available time window formatted and checked against
 * the device clock. No state is kept; apart from that clock reading, the result depends only on
 * the input.
 */
package app.benefit.mapping

import app.category.CategoryParser
import app.collection.MyCollectionInfo
import app.galdebex.ApprovalStatus
import app.galdebex.CPReviewStatus
import app.galdebex.CPUsage
import app.galdebex.GaldeBexApplication
import app.galdebex.GaldeBexPurchased
import app.facility.ui.ListMode
import app.banner.SectionManageInfoList
import app.model.fields.TicketKeyFields
import app.common.ExpireDateFields
import app.common.PurchaseDetailFields
import app.ticket2.BenefitsText13
import app.ticket2.BenefitsText22
import app.ticket2.BenefitsText32
import app.ticket2.BenefitsText42
import app.ticket2.BenefitsText8
import app.ticket2.BffMyTicket
import app.ticket2.BikeReservation
import app.ticket2.ConditionText
import app.ticket2.Coupon2
import app.ticket2.PurchaseDetail2
import app.ticket2.PurchaseDetail22
import app.ticket2.PurchaseDetail3
import app.ticket2.PurchasedReserveTicketList
import app.ticket2.SectionPurchaseInfo
import app.ticket2.Ticket3
import app.ticket2.TicketKey2
import app.ticket2.TicketKey3
import app.ticket2.TicketKey4
import app.ticket2.UsingTicketList
import app.ticket3.BarcodeTypeCompanion
import app.settlement.ReserveStatus
import mapping.toReplaceInfo
import os.UsageInfo
import ticket.AvailableStartTime
import ticket.Company
import ticket.CyroTixDeviceNotification
import ticket.ExpireDate
import ticket.ExternalSiteInfo
import ticket.MyTicketState
import ticket.PortInfo
import ticket.PurchasedTicketInfo
import ticket.TicketAmount
import ticket.TicketHoldInfo
import ticket.TicketKindInfo
import ticket.UsageButtonForTimeRestricted
import ticket.UseType2
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import java.time.LocalTime
import java.time.format.DateTimeFormatter

// The my-ticket query types some lists as List<Any>: each holds what its adapter builds
// (VariantAdapter's ticket keys, SectionAdapter's replace texts and purchase details), read here as those.

/**
 * Ticket and usage lists drop null entries. The commuter pass lists stay null when the source is
 * null. A commuter pass code that is not an integer gives its embedded ticket info cd 0.
 */
fun BffMyTicket.toMyTicketsModel(): MyTicketState {
    // usageInfos is converted twice and filtered once per status. A reservation whose status maps
    // to neither USING nor RESERVE lands in neither list. For example, statuses USING, RESERVE and
    // one unrecognised value give one entry in each list, and the third is dropped. Each `as` cast
    // below throws ClassCastException when an element has another type, which ends the whole
    // conversion.
    return MyTicketState(
        usingTicketList = usingTicketList.orEmpty().filterNotNull().map { it.toMyTicketInfo() },
        purchasedReserveTicketList = purchasedReserveTicketList.orEmpty().filterNotNull().map { it.toMyTicketInfo() },
        usingUsageInfoList = usageInfos.orEmpty().map { it.toBenefitItem() }.filter { it.status == ReserveStatus.USING },
        reserveUsageInfoList = usageInfos.orEmpty().map { it.toBenefitItem() }.filter { it.status == ReserveStatus.RESERVE },
        cpApplicationList = commuter_pass_applications?.map { item ->
            GaldeBexApplication(
                applicationId = item.applicationId,
                companyName = item.companyName,
                galdeBexName = item.galdeBexName,
                passengerType = item.passengerType,
                usagePurpose = item.usagePurpose,
                validPeriod = item.validPeriod,
                reviewStatus = CPReviewStatus(
                    // No file gives the review status codes, so every code reads as UNKNOWN
                    status = ApprovalStatus.UNKNOWN,
                    rejectionReason = item.reviewInfo.message ?: "",
                )
            )
        },
        cpUsageList = commuter_pass_usages?.map { cp ->
            CPUsage(
                code = cp.commuter_pass_cd,
                applicationId = cp.applicationId,
                title = cp.commuter_pass_name,
                passengerType = cp.passengerType,
                usagePurpose = cp.usagePurpose,
                validPeriod = cp.validPeriod,
                deadline = cp.expireDate.expireDateFields.toExpireDate(),
                imageUrl = cp.imageUrl,
                isRenewable = cp.isRenewable,
                myTicketInfo = MyTicketInfo(
                    cd = cp.commuter_pass_cd.toIntOrNull() ?: 0,
                    name = cp.commuter_pass_name,
                    type = 3,
                    typeDetail = 0,
                    qrFlg = false,
                    qrKind = null,
                    companyName = null,
                    holdList = emptyList(),
                    imageUrl = cp.imageUrl,
                    expireDate = cp.expireDate.expireDateFields.toExpireDate(),
                    benefitsText = emptyList(),
                    ticketKey = cp.ticketKey.map { (it as TicketKey4).ticketKeyFields.toTicketKey() },
                    purchaseDetails = null,
                    usageButton = "",
                    ticketDetailButton = "",
                    purchaseDetailButton = "",
                    isDeviceChanging = cp.isDeviceChanging,
                )
            )
        },
        cpPurchasedList = commuter_pass_purchased?.map { item ->
            GaldeBexPurchased(
                galdeBexCd = item.commuter_pass_cd,
                applicationId = item.applicationId,
                title = item.commuter_pass_name,
                passengerType = item.passengerType,
                usagePurpose = item.usagePurpose,
                validPeriod = item.validPeriod,
                startDate = item.validAt,
                imageUrl = item.imageUrl,
                startButtonText = item.usageButton?.text.orEmpty(),
                purchaseDetailText = item.purchaseDetailButton?.text.orEmpty(),
                purchaseDetails = item.purchaseDetails?.map { (it as PurchaseDetail3).purchaseDetailFields.toPurchaseDetail() },
                isDeviceChanging = item.isDeviceChanging
            )
        },
        sectionManageInfoList = this@toMyTicketsModel.sectionManageInfoList.orEmpty().filter {
            // A section is kept only if at least one of its three content lists has an entry. With
            // no content, null, empty and empty is dropped; empty content, null purchases and one
            // collection entry is kept. This check runs before conversion, so conversion never
            // sees a content-less section.
            !it.velraTiaContentInfo.isNullOrEmpty() ||
                    !it.purchasedTicketInfo.isNullOrEmpty() ||
                    !it.myCollectionInfoList.isNullOrEmpty()
        }.map { it.toSectionManageInfoListItem() },
        isDeviceChanging = is_device_changing,
        myTicketInfoCyroTixDeviceNotification = ticket_change_device_notification?.let {
            // The message and the confirm button's text are passed by position. A missing
            // notification gives null, not an empty notification.
            CyroTixDeviceNotification(
                it.msg,
                it.confirmButton.text
            )
        },
        usageInfosNgFlg = usageInfosNgFlg,
        purchasedReserveTicketNgFlg = purchasedReserveTicketNgFlg,
    )

}

/**
 * Every null nested list of the section becomes an empty list here, so the resulting item holds no
 * null content, ticket or collection lists.
 */
private fun SectionPurchaseInfo.toSectionManageInfoListItem(): SectionManageInfoList {
    // A non-empty collection list alone decides the see-more button and its list mode.
    val hasCollection = !myCollectionInfoList.isNullOrEmpty()
    // A missing section id becomes "". The layout pattern text becomes an Int, or null when it is
    // absent or not numeric: "2" gives 2 and "A" gives null.
    return SectionManageInfoList(
        sectionId = sectionId.orEmpty(),
        sectionName = sectionName,
        layoutPattern = layoutPattern?.toIntOrNull(),
        rightButtonVisible = hasCollection,
        velraTiaContentInfo = velraTiaContentInfo.orEmpty().map {
            // Category tags are parsed only when present, so a null tag list stays null instead of
            // becoming a parsed empty result. The other fields are copied unchanged.
            VelraTiaContentInfo(
                sourceName = it.sourceName,
                contentsProviderId = it.contentsProviderId,
                contentId = it.contentId,
                myRouteTag = it.myRouteTag?.let { tags -> CategoryParser.parseCategories(tags) },
                title = it.title,
                eventStartDate = it.eventStartDate,
                eventEndDate = it.eventEndDate,
                facilityName = it.facilityName,
                lat = it.lat,
                lng = it.lng,
                distance = it.distance,
                picUrl1 = it.picUrl1,
            )
        },
        rightButtonTextType = if (hasCollection) ListMode.SEE_MORE else ListMode.NOT_DATA,
        purchaseHistoryTicket = purchasedTicketInfo.orEmpty().map { ticket ->
            PurchasedTicketInfo(
                ticketCd = ticket.ticketCd,
                ticketName = ticket.ticketName,
                imageUrl = ticket.imageUrl?.thumbnail,
                // benefits and benefitsDetail: no counterpart in this version's answer
                benefits = emptyList(),
                benefitsDetail = emptyList(),
                benefitsText = ticket.benefitsText.orEmpty().filterNotNull().map { (it as BenefitsText22).replaceInfoFields.toReplaceInfo() },
                ticketKindInfo = ticket.ticketKindInfo.orEmpty().filterNotNull().map { TicketKindInfo(name = it.name.orEmpty(), price = it.price ?: 0) },
                company = ticket.company?.let { Company(nickname = it.nickname) },
            )
        },
        myCollectionInfoList = myCollectionInfoList.orEmpty().map { info ->
            MyCollectionInfo(
                collectionType = info.collectionType,
                collectionId = info.collectionId,
                favoriteUpdateDatetime = info.favoriteUpdateDatetime,
                ticket = info.ticket?.toTicketSectionItem(),
                coupon = info.coupon?.toCouponSectionItem(),
                notFoundContentFlg = info.notFoundContentFlg,
            )
        },
    )
}

/**
 * A collected ticket; what the collection query doesn't select (category, purchase button, overview,
 * prices, expiry, area, type) stays empty. Each use type gets one price option per amount of its kind.
 */
private fun Ticket3.toTicketSectionItem() = TicketSectionItem(
    cd,
    name,
    emptyList(),
    null,
    company?.let { Company(nickname = it.nickname) },
    useType.orEmpty().filterNotNull().map { UseType2(it.cd, it.name.orEmpty()) },
    amount.orEmpty().filterNotNull().map { TicketAmount(ticketKindCd = it.ticket_kind_cd, price = it.price) },
    imageUrl?.thumbnail,
    benefitsText.orEmpty().filterNotNull().map { (it as BenefitsText32).replaceInfoFields.toReplaceInfo() },
    emptyList(),
    emptyList(),
    emptyList(),
    null,
    emptyList(),
    null,
    null,
    null,
    null,
)

/** A collected coupon; its usage kind, status and count stay at the class's defaults (not selected). */
private fun Coupon2.toCouponSectionItem() = CouponSectionItem(
    cd = cd,
    setNo = setNo,
    name = name,
    company = company?.let { Company(name = it.name) },
    imageUrl = imageUrl?.thumbnail,
    benefitsText = benefitsText.orEmpty().filterNotNull().map { (it as BenefitsText42).replaceInfoFields.toReplaceInfo() },
    conditionText = conditionText.orEmpty().filterNotNull().map { (it as ConditionText).replaceInfoFields.toReplaceInfo() },
    externalSiteInfo = externalSiteInfo?.let { ExternalSiteInfo(it.method, it.url, it.buttonLabel, it.dialogTitle, it.dialogMessage) },
)

/**
 * Null entries in the value list are dropped while the formats and method pass through unchanged.
 * Commuter passes and both ticket lists share this helper, so their expiry data is shaped
 * identically.
 */
private fun ExpireDateFields.toExpireDate() = ExpireDate(value.filterNotNull(), date_format, disp_formats, method)

/**
 * Only the sale-and-usage link and the detail number go into the key; the answer's other key
 * fields are not carried over.
 */
private fun TicketKeyFields.toTicketKey() = MyTicketInfoTicketKey(saleAndUsageLink, detailNo)

/**
 * Arguments are passed by position in the order purchase date, status, total amount, receipt
 * number, and then the refund type resolved from the raw type through RefundStatusType.findByType.
 */
private fun PurchaseDetailFields.toPurchaseDetail() =
    PurchaseDetail(purchase_date, status, total_amount, receipt_no, RefundStatusType.findByType(type))

/**
 * A ticket in use. Its answer has a usage button but no control for it (a purchased ticket's answer has
 * one), so a button that is there is enabled; it has no start time or time restriction (the class's defaults).
 */
fun UsingTicketList.toMyTicketInfo(): MyTicketInfo {
    // Unlike the outer ticket lists, the hold and benefit-text lists keep null entries as null
    // positions, because the mapping runs per element through a nullable let or cast. Indexes
    // therefore still line up with the source. The QR kind comes from
    // BarcodeTypeCompanion.findByValue on the raw qrType.
    return MyTicketInfo(
        cd = cd,
        name = name,
        type = type,
        typeDetail = typeDetail,
        qrFlg = qr_flg,
        qrKind = BarcodeTypeCompanion.findByValue(qrType),
        companyName = company?.name,
        holdList = hold.orEmpty().map { it?.let { TicketHoldInfo(it.ticketKindCd, it.ticketKindName, it.num) } },
        imageUrl = imageUrl?.thumbnail,
        expireDate = expireDate.expireDateFields.toExpireDate(),
        benefitsText = benefitsText.orEmpty().map { (it as BenefitsText8?)?.replaceInfoFields?.toReplaceInfo() },
        ticketKey = ticketKey.map { (it as TicketKey2).ticketKeyFields.toTicketKey() },
        purchaseDetails = purchaseDetails?.map { (it as PurchaseDetail2).purchaseDetailFields.toPurchaseDetail() },
        usageButton = usageButton?.text.orEmpty(),
        usageButtonEnable = usageButton != null,
        ticketDetailButton = ticketDetailButton?.text.orEmpty(),
        purchaseDetailButton = purchaseDetailButton?.text.orEmpty(),
        isDeviceChanging = isDeviceChanging,
    )
}

/** A purchased ticket: its usage button control and its available start time, formatted and checked against now. */
fun PurchasedReserveTicketList.toMyTicketInfo(): MyTicketInfo {
    // This mirrors the in-use conversion, with three differences. Button enablement comes from
    // usageButtonControl and is false when there is no control. The time-restricted button is null
    // when there is no control. The available start time is added.
    return MyTicketInfo(
        cd = cd,
        name = name,
        type = type,
        typeDetail = typeDetail,
        qrFlg = qrFlg,
        qrKind = BarcodeTypeCompanion.findByValue(qrType),
        companyName = company?.name,
        holdList = hold.orEmpty().map { it?.let { TicketHoldInfo(it.ticketKindCd, it.ticketKindName, it.num) } },
        imageUrl = imageUrl?.thumbnail,
        expireDate = expireDate.expireDateFields.toExpireDate(),
        benefitsText = benefitsText.orEmpty().map { (it as BenefitsText13?)?.replaceInfoFields?.toReplaceInfo() },
        ticketKey = ticketKey.map { (it as TicketKey3).ticketKeyFields.toTicketKey() },
        purchaseDetails = purchaseDetails?.map { (it as PurchaseDetail22).purchaseDetailFields.toPurchaseDetail() },
        usageButton = usageButton?.text.orEmpty(),
        usageButtonEnable = usageButtonControl?.enable ?: false,
        ticketDetailButton = ticketDetailButton?.text.orEmpty(),
        purchaseDetailButton = purchaseDetailButton?.text.orEmpty(),
        availableStartTime = availableStartTime?.let {
            // The formatted text and the within-window flag are computed once, here. The flag
            // reflects the clock at mapping time and does not change until the answer is mapped
            // again.
            AvailableStartTime(
                value = it.value,
                dateFormat = it.dateFormat,
                displayFormat = it.dispFormat,
                method = it.method,
                formattedText = formatTimeRange(it.value, it.dateFormat, it.dispFormat),
                isWithinAvailableTime = isWithinTimeRange(it.value),
            )
        },
        usageButtonForTimeRestricted = usageButtonControl?.let { UsageButtonForTimeRestricted(it.text, it.enable) },
    )
}

/**
 * Builds the display text for a two-value window. The values must be HH:mm:ss, displayFormat is a
 * DateTimeFormatter pattern, and dateFormat is a String.format template that takes start then end.
 * For example, ["09:00:00", "17:30:00"] with "H:mm" and "%s-%s" gives "9:00-17:30".
 */
private fun formatTimeRange(values: List<String>, dateFormat: String, displayFormat: String): String {
    // Any count other than two, such as one or three values, gives empty text rather than a
    // partial range.
    if (values.isEmpty() || values.size != 2) return ""
    // Every parse, pattern or format failure inside this block returns "", so a bad value hides
    // the text instead of failing the mapping.
    return try {
        // Source times are parsed with this fixed pattern, so input such as "09:00" without
        // seconds throws and falls to the catch.
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        // An invalid display pattern throws IllegalArgumentException here, which the catch also
        // turns into "".
        val displayFormatter = DateTimeFormatter.ofPattern(displayFormat)
        val start = LocalTime.parse(values[0], formatter)
        val end = LocalTime.parse(values[1], formatter)
        // The start time always uses the display pattern. Only the end time can take the
        // after-midnight path below.
        val startText = start.format(displayFormatter)
        // An end time before the start time belongs to the next day and is shown past 24:00
        val endText = if (end.isBefore(start)) {
            // For ["22:00:00", "02:30:00"], the end is before the start, so the end text is 2 + 24
            // = 26 hours, giving "26:30". This path ignores the display pattern: the hour is
            // unpadded and the minutes always have two digits.
            String.format("%d:%02d", end.hour + 24, end.minute)
        } else {
            // A same-day end uses the display pattern, so with "HH:mm" the end 17:30 shows as
            // "17:30".
            end.format(displayFormatter)
        }
        // The first template slot receives the start and the second the end. Extra arguments
        // beyond the template's placeholders are ignored, and a malformed template throws into the
        // catch.
        String.format(dateFormat, startText, endText)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Fewer than two values count as inside the window, so the button is not time-blocked. Only the
 * first two values are read, so three values still get a check here even though formatTimeRange
 * returns "" for them.
 */
private fun isWithinTimeRange(values: List<String>): Boolean {
    if (values.size < 2) return true
    return try {
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        val start = LocalTime.parse(values[0], formatter)
        val end = LocalTime.parse(values[1], formatter)
        // This reads the device's current local time in its default zone, with sub-second
        // precision.
        val now = LocalTime.now()
        // The window crosses midnight. With 22:00 to 02:00, now = 23:30 matches start <= now, now
        // = 01:00 matches now <= end, and now = 12:00 is outside.
        if (end.isBefore(start)) {
            // The range crosses midnight
            start <= now || now <= end
        } else {
            // Both bounds are inclusive. With 09:00:00 to 17:00:00, exactly 17:00:00 is inside and
            // 17:00:01 is outside.
            now in start..end
        }
    } catch (e: Exception) {
        // A value that fails to parse counts as inside the window, so bad time data does not mark
        // the ticket as unavailable.
        true
    }
}

/**
 * Field-for-field copy, the status read by its name; the port's availability is a text whose codes no
 * file gives, so it stays null.
 */
fun BikeReservation.toBenefitItem() = UsageInfo(
    type = type,
    status = ReserveStatus.findByValue(status),
    reserveId = reserveId,
    paymentStatus = paymentStatus,
    statusExplain = statusExplain,
    bikeId = bikeId,
    bikeCSAType = bikeCSAType,
    bikeCSATypeIconURL = bikeCSATypeIconURL,
    reservationWord = reservationWord,
    onBoardUnitImgURL = onBoardUnitImgURL,
    passcode = passcode,
    passcodeExplain = passcodeExplain,
    passcodeHelpUrl = passcodeHelpUrl,
    bikeBizName = bikeBizName,
    reservedDatetime = reservedDatetime,
    startPortInfo = startPortInfo?.let {
        // A missing port id becomes "", and the image URL comes from the port's url field. The
        // other fields are copied unchanged.
        PortInfo(
            portId = it.portId.orEmpty(),
            name = it.name,
            lat = it.lat,
            lng = it.lng,
            address = it.address,
            distance = it.distance,
            openingHours = it.openingHours,
            imageUrl = it.url,
            available = null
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
