/*
 * Converts a MyGroupDetail response into a BffMyGroupDetailList through a single extension
 * function, copying the group header and then each collection entry in it. Nullable text fields
 * fall back to empty strings, and "1" flags become booleans. Every optional section of an entry is
 * built only when the source holds it and is null otherwise: content, Google map place, facility
 * with its station links, ticket, coupon and memo. Nested conversions go to helpers such as
 * ResponseMapper.toVelraTiaContent, TicketBenefitsText.toCommon, TicketCompany.toUi and the
 * findByCode lookups, so each section follows their rules.
 */
package app.ui8

import app.banner.LinkTarget
import app.banner.TransportType
import app.benefit.mapping.ResponseMapper
import app.collection.BffMyCollectionInfoResult
import app.collection.BffMyGroupDetailList
import app.collection.BffMyGroupInfoResult
import app.category.CategoryTag
import app.coupon3.CouponStatus
import app.coupon3.CouponUsageKind
import app.mycollection.model.MyGroupDetail
import myroute.data.DestinationInfo
import myroute.data.GoogleMapInfo
import ticket.ExternalSiteInfo
import ticket.PurchaseButton
import ticket.TicketDetailAmount
import ticket.UsageCount2

import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo

// MARK: - MyGroupDetail → BffMyGroupDetailList

/**
 * 마이루트 그룹 상세 응답 매핑
 */
fun MyGroupDetail.toRouteResult(): BffMyGroupDetailList {
    // A null myGroupInfo yields a null group, and any flag other than "1", null included, maps to
    // false. ticketAmountList walks useType in order and gathers the amounts whose ticketKindCd
    // equals each cd, so types A, B with amounts x(A), y(B), z(A) give x, z, y. Amounts with no
    // matching type are left out, and each kept amount must carry a non-null id for the !! to
    // pass. Coupon usageKind and status must parse as integers when present, and fall back to
    // SHOW_COUPON and NOT_RECORDED_COUPON when absent. The entry's myRouteTag comes from the
    // content info, not the map info.
    return BffMyGroupDetailList(
        procCode = procCode,
        msg = msg ?: "",
        totalCount = totalCount ?: "",
        nextPageNo = nextPageNo ?: "",
        myGroupInfo = myGroupInfo?.let { groupInfo ->
            BffMyGroupInfoResult(
                groupId = groupInfo.groupId,
                groupName = groupInfo.groupName,
                myCollectionInfoList = groupInfo.myCollectionInfoList.map { info ->
                    BffMyCollectionInfoResult(
                        collectionType = info.collectionType,
                        velraTiaContentInfo = info.velraTiaContentInfo?.let { spot ->
                            ResponseMapper.toVelraTiaContent(spot, -1, false)
                        },
                        collectionId = info.collectionId,
                        favoriteFlg = info.favoriteFlg == "1",
                        googleMapInfo = info.googleMapInfo?.let { gm ->
                            GoogleMapInfo(
                                myRouteTag = gm.myRouteTag?.let { tagStr ->
                                    CategoryTag.parseCategories(tagStr)
                                },
                                placeId = gm.placeId ?: "",
                                name = gm.name ?: "",
                                formattedAddress = gm.formattedAddress ?: "",
                                lat = gm.lat ?: "",
                                lng = gm.lng ?: "",
                                photoUrl = gm.photoUrl ?: "",
                            )
                        },
                        facilityDetail = info.facilityDetail?.let { fd ->
                            Facility(
                                facilityId = fd.facilityId ?: "",
                                lat = fd.lat ?: "",
                                lng = fd.lng ?: "",
                                type = fd.type ?: "",
                                name = fd.name ?: "",
                                description = fd.description ?: "",
                                msgList = fd.msgList?.toMutableList(),
                                sourceType = fd.sourceType ?: "",
                                imgUrlList = fd.imgUrlList?.filterNotNullTo(ArrayList()),
                                avlCycle = fd.avlCycle,
                                avlParking = fd.avlParking,
                                searchTime = fd.searchTime,
                                reserveUrl = fd.reserveUrl,
                                stationInfoList = fd.stationInfoList?.filterNotNull()?.map { si ->
                                    LinkDetail(
                                        linkId = si.linkId ?: "",
                                        linkName = si.linkName ?: "",
                                        transportTypeCode = TransportType.findByCode(si.trsType),
                                        busLocationInfoCd = si.busLocation == "1",
                                        companyId = si.companyId ?: "",
                                        companyName = si.companyName ?: "",
                                        selectedDirection = null,
                                        directionList = si.destinationList?.filterNotNull()?.map { d ->
                                            DestinationInfo(d.id, d.name, d.direction)
                                        } ?: emptyList(),
                                    )
                                },
                                couponId = fd.couponId,
                                likeFlg = fd.likeFlg == "1",
                                mobBizId = fd.mobBizId,
                                packageName = fd.packageName,
                                urlScheme = fd.urlScheme,
                                storeUrl = fd.storeUrl,
                                reserveTransparency = LinkTarget.findRegionByCode(fd.reserveDisplayCd),
                            )
                        },
                        ticket = info.ticket?.let { ticket ->
                            TicketSectionItem(
                                ticketType = ticket.ticketType,
                                name = ticket.name ?: "",
                                ticketCode = ticket.code,
                                typeDetail = ticket.typeDetail,
                                category = ticket.category.items.toMutableList(),
                                purchaseButton = PurchaseButton(
                                    text = ticket.purchaseButton.text,
                                    enable = ticket.purchaseButton.enable
                                ),
                                company = ticket.company?.let { TicketCompany.toUi(it) },
                                useType = ticket.useType?.map { TicketConfirmTypeResult.toConfirmTypeModel(it) } ?: emptyList(),
                                amount = ticket.amount?.map { TicketCount.toTicketCount(it) } ?: emptyList(),
                                imageUrl = ticket.imageUrl?.url ?: "",
                                benefitsText = ticket.benefitsText?.map { TicketBenefitsText.toCommon(it) } ?: emptyList(),
                                overview = ticket.overview?.map { TicketBenefitsText.toCommon(it) } ?: emptyList(),
                                benefitsDetail = ticket.benefitsDetail?.map { TicketBenefitsText.toCommon(it) } ?: emptyList(),
                                // 이용 유형마다 일치하는 금액 정보를 모아 하나의 목록으로 만든다
                                ticketAmountList = ticket.useType?.flatMap { useType ->
                                    (ticket.amount?.filter { it.ticketKindCd == useType.cd } ?: emptyList()).map { amt ->
                                        TicketDetailAmount(
                                            kindCd = useType.cd,
                                            kindName = useType.name,
                                            price = amt.price ?: 0,
                                            id = amt.id!!,
                                        )
                                    }
                                } ?: emptyList(),
                                expireDate = ticket.expireDate ?: "",
                                activateBenefit = ticket.benefits?.map { TicketBenefitsText.toCommon(it) } ?: emptyList(),
                                availableArea = ticket.availableArea?.let { TicketBenefitsText.toCommon(it) },
                                serviceDetailLink = ticket.serviceDetail?.let { TicketBenefitsText.toCommon(it) },
                                isSelected = false,
                                externalSiteSalesInfo = ticket.externalSiteSalesInfo?.title,
                            )
                        },
                        coupon = info.coupon?.let { coupon ->
                            CouponSectionItem(
                                cd = coupon.cd,
                                setNo = coupon.setNo,
                                name = coupon.name ?: "",
                                type = coupon.type,
                                usageKind = coupon.usageKind?.let { CouponUsageKind.findByCode(it.toInt()) } ?: CouponUsageKind.SHOW_COUPON,
                                status = coupon.status?.let { CouponStatus.findByCode(it.toInt()) } ?: CouponStatus.NOT_RECORDED_COUPON,
                                usageCount = coupon.usageCount?.let { UsageCount2(it.available, it.used) },
                                imageUrl = coupon.imageUrl?.url ?: "",
                                benefitsText = coupon.benefitsText?.map { TicketBenefitsText.toCommon(it) } ?: emptyList(),
                                conditionText = coupon.conditionText?.map { TicketBenefitsText.toCommon(it) } ?: emptyList(),
                                company = coupon.company?.let { TicketCompany.toUi(it) },
                                externalSiteInfo = coupon.externalSiteInfo?.let {
                                    // Copies the five external site fields one for one. It is
                                    // built only when the coupon carries externalSiteInfo, and the
                                    // field stays null otherwise.
                                    ExternalSiteInfo(
                                        method = it.method,
                                        url = it.url,
                                        buttonLabel = it.buttonLabel,
                                        dialogTitle = it.dialogTitle,
                                        dialogMessage = it.dialogMessage,
                                    )
                                },
                            )
                        },
                        notFoundContentFlg = info.notFoundContentFlg,
                        myRouteTag = info.velraTiaContentInfo?.myRouteTag?.let { tagStr ->
                            CategoryTag.parseCategories(tagStr)
                        },
                        memo = info.memoInfo?.let { memo ->
                            Memo(
                                collectionId = memo.collectionId ?: "",
                                title = memo.title ?: "",
                                url = memo.url,
                                image1 = listOf(memo.image1),
                                placeId = memo.placeId ?: "",
                                note = memo.note ?: "",
                                placeInfo = memo.placeId?.let { placeId ->
                                    PlaceInfo(
                                        placeId = placeId,
                                        title = memo.facilityName,
                                        lat = memo.lat,
                                        lng = memo.lng,
                                        formattedAddress = memo.address,
                                    )
                                },
                                facilityName = memo.facilityName,
                            )
                        },
                    )
                },
            )
        },
    )
}

/**
 * Top-level constant of the app.ui8 package with value 0. As a const val, it is inlined wherever
 * it is referenced.
 */
const val DEFAULT_INDEX = 0
