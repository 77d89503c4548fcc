package app.benefit.mapping

import app.ticket3.MyTicket
import app.ticket3.MyTicketInfo2
import app.ticket3.SectionManageInfo
import app.settlement.UsageInfo
import app.settlement.ReserveStatus
import app.galdebex.GaldeBexApplication
import app.galdebex.GaldeBexPurchased
import app.galdebex.CPReviewStatus
import app.galdebex.CPUsage
import app.galdebex.ApprovalStatus
import app.category.CategoryParser
import app.collection.CollectionItem
import app.facility.ui.ListMode
import app.banner.SectionManageInfoList
import app.remote.ReplaceInfoData
import ticket.CouponUsageInfo
import ticket.ExpireDate2
import ticket.ExternalSiteInfo
import ticket.MyTicketState
import ticket.ReplaceItem2
import ticket.TicketAmount2
import ticket.TicketAttribute
import ticket.CyroTixDeviceNotification2
import ticket.TicketCountItem
import ticket.TicketHoldInfo
import ticket.TicketKindInfo2
import ticket.TicketKindItem
import ticket.PortInfo2
import ticket.PurchasedTicketInfo2
import ticket.UsageInfo2
import ticket.UsageButtonForTimeRestricted2
import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Ticket and usage lists drop null entries. The commuter pass lists stay null when the source is
 * null. A commuter pass code that is not an integer gives its embedded ticket info cd 0. The
 * result always has isLoading false.
 */
fun MyTicket.toMyTicketsModel(): MyTicketState {
    return MyTicketState(
        usingTicketList = usingTicketList.filterNotNull().map { it.toMyTicketInfo() },
        purchasedTicketList = purchasedReserveTicketList.filterNotNull().map { it.toMyTicketInfo() },
        reservedTicketList = usageInfoList.filterNotNull().filter { it.status == ReserveStatus.USING }
            .map { it.toBenefitItem() },
        usedTicketList = usageInfoList.filterNotNull().filter { it.status == ReserveStatus.RESERVE }
            .map { it.toBenefitItem() },
        galdeBexApplicationList = galdeBexApplicationList?.map { item ->
            GaldeBexApplication(
                applicationId = item.applicationId,
                companyName = item.companyName,
                galdeBexName = item.galdeBexName,
                passengerType = item.passengerType,
                usagePurpose = item.usagePurpose,
                validPeriod = item.validPeriod,
                reviewStatus = CPReviewStatus(
                    status = ApprovalStatus.findByCode(item.reviewStatus.status.code),
                    statusDescription = item.reviewStatus.rejectionReason ?: "",
                )
            )
        },
        galdeBexUsageList = galdeBexUsageList?.map { cp ->
            CPUsage(
                code = cp.code,
                applicationId = cp.applicationId,
                title = cp.title,
                passengerType = cp.passengerType,
                usagePurpose = cp.usagePurpose,
                validPeriod = cp.validPeriod,
                expireDate = ExpireDate2(
                    value = cp.expireDate.value,
                    dateFormat = cp.expireDate.dateFormat,
                    displayFormats = cp.expireDate.displayFormats,
                    displayType = cp.expireDate.displayType
                ),
                imageUrl = cp.imageUrl,
                isRenewable = cp.isRenewable,
                myTicketInfo = MyTicketInfo(
                    cd = cp.code.toIntOrNull() ?: 0,
                    name = cp.title,
                    type = 3,
                    typeDetail = 0,
                    qrFlg = false,
                    qrKind = null,
                    companyName = null,
                    ticketKindInfoList = emptyList(),
                    useType = cp.imageUrl,
                    expireDate = ExpireDate2(
                        value = cp.expireDate.value,
                        dateFormat = cp.expireDate.dateFormat,
                        displayFormats = cp.expireDate.displayFormats,
                        displayType = cp.expireDate.displayType
                    ),
                    replaceInfoList = emptyList(),
                    ticketKeyList = cp.ticketKeyList.map { MyTicketInfoTicketKey(it.saleAndUsageLink, it.detailNo) },
                    purchaseDetails = null,
                    ticketKey = "",
                    startButtonText = "",
                    purchaseDetailText = "",
                    isDeviceChanging = cp.isDeviceChanging,
                )
            )
        },
        galdeBexPurchasedList = galdeBexPurchasedList?.map { item ->
            GaldeBexPurchased(
                galdeBexCd = item.galdeBexCd,
                applicationId = item.applicationId,
                title = item.title,
                passengerType = item.passengerType,
                usagePurpose = item.usagePurpose,
                validPeriod = item.validPeriod,
                startDate = item.startDate,
                imageUrl = item.imageUrl,
                startButtonText = item.startButtonText,
                purchaseDetailText = item.purchaseDetailText,
                purchaseDetails = item.purchaseDetails?.map { detail ->
                    PurchaseDetail(
                        purchaseDate = detail.purchaseDate,
                        status = detail.status,
                        totalAmount = detail.totalAmount,
                        receiptNo = detail.receiptNo,
                        type = detail.type
                    )
                },
                isDeviceChanging = item.isDeviceChanging
            )
        },
        sectionManageInfoList = this@toMyTicketsModel.sectionManageInfoList.filterNotNull().filter {
            // A section is kept only if at least one of its three lists has entries. Sections with
            // all three empty are dropped before mapping.
            it.velraTiaContentInfo.isNotEmpty() ||
                    it.purchaseHistoryTicket.isNotEmpty() ||
                    it.myCollectionInfoList.isNotEmpty()
        }.map { it.toSectionManageInfoListItem() },
        isDeviceChanging = this@toMyTicketsModel.isDeviceChanging,
        cyroTixDeviceNotification = this@toMyTicketsModel.cyroTixDeviceNotification?.let {
            // The notification is built only when the source has one; otherwise it stays null.
            CyroTixDeviceNotification2(
                it.msg,
                it.confirmButton
            )
        },
        usageInfoNgFlag = usageInfoNgFlag,
        purchasedReserveTicketNgFlg = purchasedReserveTicketNgFlg,
        isLoading = false,
    )

}

private fun SectionManageInfo.toSectionManageInfoListItem(): SectionManageInfoList {
    // A non-empty collection list alone decides the section code, isLong and the SEE_MORE list
    // mode. Without it the section code is "" and the list mode is NOT_DATA.
    val hasCollection = myCollectionInfoList.isNotEmpty()
    return SectionManageInfoList(
        section = if (hasCollection) "90020" else "",
        title = sectionName,
        contentsProviderId = contentsProviderId,
        isLong = hasCollection,
        tickets = velraTiaContentInfo.map {
            // Every spot gets the section's contentsProviderId. A null eventPeriodText leaves
            // eventPeriod null instead of parsing.
            VelraTiaContentInfo(
                contentsProviderId = contentsProviderId,
                contentId = it.contentId,
                contentTitle = it.title,
                eventPeriod = it.eventPeriodText?.let { it1 ->
                    CategoryParser.Companion.parseCategories(
                        it1
                    )
                },
                eventStartDate = it.eventStartDate,
                eventEndDate = it.eventEndDate,
                postalCode = it.pinLabel,
                cityName = it.cityCode,
                // Only values that parse as a number are passed on
                contentType = it.sourceName?.takeIf { name -> name.toDoubleOrNull() != null } ?: "",
                contentCode = it.sourceCode?.takeIf { code -> code.toDoubleOrNull() != null } ?: "",
                catchCopy = it.bodyText,
                tel = it.tel,
                myRouteTag = it.myRouteTag,
            )
        },
        listMode = if (hasCollection) ListMode.SEE_MORE else ListMode.NOT_DATA,
        purchaseHistoryTicketList = purchaseHistoryTicket.map { ticket ->
            PurchasedTicketInfo2(
                ticketCd = ticket.ticketCd,
                name = ticket.name,
                companyName = ticket.companyName,
                ticketKindList = emptyList(),
                holdList = emptyList(),
                replaceInfoList = ticket.replaceInfoList.filterNotNull().map { it.toReplaceInfo() },
                amountList = ticket.amountList.filterNotNull().map { amount ->
                    TicketAmount2(
                        id = null,
                        name = amount.name,
                        amount = amount.amount,
                    )
                },
                externalSiteInfo = ticket.externalSiteInfo?.let { site ->
                    ExternalSiteInfo(
                        name = site.name,
                        url = site.url,
                        imageUrl = site.imageUrl,
                    )
                },
            )
        },
        myCollectionItemList = myCollectionInfoList.map { info ->
            CollectionItem(
                id = info.id,
                title = info.title,
                imageUrl = info.imageUrl,
                ticketSectionItem = info.ticketSection?.let { section ->
                    TicketSectionItem(
                        cd = section.cd,
                        name = section.name,
                        externalSiteInfo = section.imageUrl?.let { url -> ExternalSiteInfo(imageUrl = url) },
                        ticketKindList = section.ticketKindList.map { kind ->
                            kind?.let {
                                // Null kinds stay as null entries, so this list keeps the source
                                // positions. ticketCountList below drops nulls instead.
                                TicketKindItem(
                                    ticketKindCd = it.ticketKindCd,
                                    ticketKindName = it.ticketKindName,
                                )
                            }
                        },
                        holdList = section.holdList.map { hold ->
                            hold?.let {
                                // Null hold entries likewise stay in place. In ticketCountList a
                                // hold with a null count becomes 0.
                                TicketHoldInfo(
                                    ticketKindCd = it.ticketKindCd,
                                    hold = it.hold,
                                )
                            }
                        },
                        useType = section.useType,
                        replaceInfoList = section.replaceInfoList.filterNotNull().map { it.toReplaceInfo() },
                        // One entry per held count of each ticket kind
                        ticketCountList = section.ticketKindList.filterNotNull().flatMap { kind ->
                            section.holdList.filterNotNull()
                                .filter { it.ticketKindCd == kind.ticketKindCd }
                                .map { hold ->
                                    TicketCountItem(
                                        ticketKindCd = kind.ticketKindCd,
                                        ticketKindName = kind.ticketKindName,
                                        count = hold.hold ?: 0,
                                        selectedIndex = -1,
                                    )
                                }
                        },
                        cautionText = section.caution?.text,
                    )
                },
                couponSectionItem = info.couponSection?.let { coupon ->
                    val hasUsageInfo = coupon.usageText != null || coupon.usageCount != null
                    // usageInfo exists only when usageText or usageCount is present. Otherwise
                    // startDate, endDate and note are not carried over at all.
                    CouponSectionItem(
                        cd = coupon.cd,
                        type = coupon.type,
                        name = coupon.name,
                        description = coupon.description,
                        replaceInfoList = coupon.replaceInfoList.filterNotNull().map { it.toReplaceInfo() },
                        noteList = coupon.noteList.filterNotNull().map { it.toReplaceInfo() },
                        externalSiteInfo = coupon.url?.let { url -> ExternalSiteInfo(url = url) },
                        usageInfo = if (hasUsageInfo) {
                            // A usageCount that is not an integer becomes a null count while the
                            // text is still kept.
                            CouponUsageInfo(
                                count = coupon.usageCount?.toIntOrNull(),
                                text = coupon.usageText,
                                startDate = coupon.startDate,
                                endDate = coupon.endDate,
                                note = coupon.note,
                            )
                        } else {
                            // Neither usage field is present, so the coupon carries no usage
                            // block.
                            null
                        },
                    )
                },
                detailUrl = info.detailUrl,
            )
        },
    )
}


fun MyTicketInfo2.toMyTicketInfo(): MyTicketInfo {

    // ticketKindInfoList is built from purchaseDetails, while the output purchaseDetails comes
    // from purchaseDetailList. Missing ticketKey and button texts become "".
    return MyTicketInfo(
        cd = cd,
        name = name,
        type = type,
        typeDetail = typeDetail,
        qrFlg = qrFlg,
        qrKind = qrKind,
        companyName = companyName,
        ticketKindInfoList = hold?.filterNotNull()?.map { ti ->
            purchaseDetails?.filterNotNull()?.filter {
                // Each hold entry is paired with every purchase detail of the same ticketKindCd.
                // The name comes from the hold entry and the count from the detail's num. A null
                // hold or purchaseDetails gives an empty list, and a kind code repeated in hold
                // repeats its entries.
                it.ticketKindCd == ti.ticketKindCd
            }?.map {
                TicketKindInfo2(
                    ticketKindCd = it.ticketKindCd,
                    ticketKindName = ti.ticketKindName,
                    hold = it.num,
                )
            } ?: emptyList()
        }?.flatten() ?: emptyList(),
        useType = useType,
        expireDate = ExpireDate2(
            value = expireDate.value,
            dateFormat = expireDate.dateFormat,
            displayFormats = expireDate.displayFormats,
            displayType = expireDate.displayType
        ),
        replaceInfoList = replaceInfoList.filterNotNull().map { it.toReplaceInfo() },
        ticketKeyList = ticketKeyList.map { MyTicketInfoTicketKey(it.saleAndUsageLink, it.detailNo) },
        purchaseDetails = purchaseDetailList?.map { detail ->
            PurchaseDetail(
                purchaseDate = detail.purchaseDate,
                status = detail.status,
                totalAmount = detail.totalAmount,
                receiptNo = detail.receiptNo,
                type = detail.type
            )
        },
        ticketKey = ticketKey ?: "",
        usageButtonEnable = usageButtonEnable,
        startButtonText = startButtonText ?: "",
        purchaseDetailText = purchaseDetailText ?: "",
        isDeviceChanging = isDeviceChanging,
        usageButtonForTimeRestricted = usageButtonForTimeRestricted?.let {
            // The display text and the availability flag are both derived from the same values
            // list.
            UsageButtonForTimeRestricted2(
                values = it.values,
                dateFormat = it.dateFormat,
                displayFormat = it.displayFormat,
                message = it.message,
                displayText = formatTimeRange(it.values, it.dateFormat, it.displayFormat),
                isAvailable = isWithinTimeRange(it.values),
            )
        },
        ticketAttribute = ticketAttribute?.let {
            // A missing attribute stays null.
            TicketAttribute(
                title = it.title,
                text = it.text,
            )
        },
    )
}

private fun formatTimeRange(values: List<String>, dateFormat: String, displayFormat: String): String {
    // Any count other than exactly two values gives an empty display text.
    if (values.isEmpty() || values.size != 2) return ""
    return try {
        // Both values must be 24-hour "HH:mm:ss". "9:00:00" fails to parse and yields "".
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        // An invalid displayFormat pattern throws inside the try and also yields "".
        val displayFormatter = DateTimeFormatter.ofPattern(displayFormat)
        val start = LocalTime.parse(values[0], formatter)
        val end = LocalTime.parse(values[1], formatter)
        val startText = start.format(displayFormatter)
        // An end time before the start time belongs to the next day and is shown past 24:00
        val endText = if (end.isBefore(start)) {
            // The end time skips displayFormat and drops its seconds, so "02:30:00" after a
            // "22:00:00" start becomes "26:30". The hour is not zero-padded.
            String.format("%d:%02d", end.hour + 24, end.minute)
        } else {
            end.format(displayFormatter)
        }
        // dateFormat is a format string that receives the start text, then the end text. With
        // "%s-%s", 22:00:00 and 02:30:00 under "H:mm" give "22:00-26:30".
        String.format(dateFormat, startText, endText)
    } catch (e: Exception) {
        ""
    }
}

private fun isWithinTimeRange(values: List<String>): Boolean {
    // Fewer than two values counts as available, and values after the second are ignored. This
    // differs from formatTimeRange, which needs exactly two.
    if (values.size < 2) return true
    return try {
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        val start = LocalTime.parse(values[0], formatter)
        val end = LocalTime.parse(values[1], formatter)
        // Availability uses the device's default clock at the moment of mapping. isAvailable does
        // not change afterwards until the ticket is mapped again.
        val now = LocalTime.now()
        // An end before the start means the window crosses midnight. With 22:00–02:30, 23:00 and
        // 01:00 are inside and 12:00 is outside.
        if (end.isBefore(start)) {
            // The range crosses midnight
            start <= now || now <= end
        } else {
            // Both ends are inclusive. Equal start and end match only that exact instant.
            now in start..end
        }
    } catch (e: Exception) {
        // Unparseable times leave the button available rather than blocking it.
        true
    }
}

/**
 * Callers filter out null ReplaceInfoData before calling this; only the inner items may be null.
 */
fun ReplaceInfoData.toReplaceInfo() = ReplaceInfo(
    text = text,
    replaceList = replaceList.map {
        // Null replace items are kept as null entries, so positions in replaceList match the
        // source.
        it?.let {
            ReplaceItem2(
                link = it.link,
                url = it.url,
                dialog = it.dialog,
                bold = it.bold,
                color = it.color,
                bgColor = it.bgColor,
            )
        }
    },
)

/**
 * Field-for-field copy. Only the casing of onBoardUnitImgURL and thumbnailImgUrl changes in the
 * target names.
 */
fun UsageInfo.toBenefitItem() = UsageInfo2(
    type = type,
    status = status,
    reserveId = reserveId,
    paymentStatus = paymentStatus,
    statusExplain = statusExplain,
    bikeId = bikeId,
    bikeCSAType = bikeCSAType,
    bikeCSATypeIconURL = bikeCSATypeIconURL,
    reservationWord = reservationWord,
    onboardUnitImgURL = onBoardUnitImgURL,
    passcode = passcode,
    passcodeExplain = passcodeExplain,
    passcodeHelpUrl = passcodeHelpUrl,
    bikeBizName = bikeBizName,
    reservedDatetime = reservedDatetime,
    startPortInfo = startPortInfo?.let {
        // Port info is built only when a start port is present.
        PortInfo2(
            portId = it.portId,
            name = it.name,
            lat = it.lat,
            lng = it.lng,
            address = it.address,
            distance = it.distance,
            openingHours = it.openingHours,
            imageUrl = it.imageUrl,
            available = it.available
        )
    },
    howToUse = howToUse,
    usageStartDatetime = usageStartDatetime,
    usageEndDatetime = usageEndDatetime,
    usageFee = usageFee,
    thumbnailImgURL = thumbnailImgUrl,
    supportId = supportId,
    supportGuide = supportGuide,
    entName = entName,
    operatorName = operatorName,
)
