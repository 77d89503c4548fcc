/*
 * Turns a spot detail article response into the screen model: each raw section is rebuilt with its
 * content entries, tickets and coupons mapped, then sections holding none of the three are
 * dropped. The map info, saved count and favorite flag are copied alongside the sections. Rich
 * text fields all pass through mapReplaceInfo. Most missing lists become empty lists, so later
 * code checks emptiness rather than null. The functions keep no state, so the order of calls does
 * not matter.
 */
package app.benefit.mapping

import app.model3.ReplaceInfo2
import benefitmodel.Company2
import benefitmodel.ExternalSiteInfo
import benefitmodel.ReplaceItem2
import benefitmodel.SectionDescription
import ticket.TicketAmount2
import ticket.TicketDetailAmount
import benefitmodel.UsageCount2
import benefitmodel.UseType2
import benefitresult.SpotDetailArticle
import coupontype.CouponDisplayType
import coupontype.CouponRecordType
import group.save.MyGroupSaveInfo
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import app.facility.ui.ListMode
import app.rank.SpotDetailGoogleMapInfo
import app.banner.SectionManageInfoList
import spotapi.SpotDetailArticleResponse

/**
 * 섹션 응답을 화면용 섹션 목록으로 변환하고, 내용이 없는 섹션은 제외한다.
 */
fun SpotDetailArticleResponse.toBenefitResult(): SpotDetailArticle {
    // Each raw section yields exactly one UI section in the same order; sections without content
    // are removed only afterwards, in filteredList.
    val uiList = sectionManageInfoList.map { r ->
        val sectionId = r.sectionId ?: ""
        // The section name is copied as is, with no default, unlike the section id above it.
        val sectionName = r.sectionName
        // The section type code, not a separate order field, is what fills sectionDisplayOrder; a
        // null type leaves the order null.
        val sectionType = r.sectionType?.toInt()
        // Every section built here gets listMode NOT_DATA and existsNextPageUrl false. For
        // tickets, detailAmount pairs each use type with the amounts whose ticketKindCd equals its
        // cd. For example, use types A and B with amounts (A, 500), (A, 700) and (B, null price)
        // give A/500, A/700 and B/0. A null id also becomes 0. An amount whose kind matches no use
        // type appears only in amount, not in detailAmount.
        SectionManageInfoList(
            sectionId = sectionId,
            sectionName = sectionName,
            sectionDisplayOrder = sectionType,
            listMode = ListMode.NOT_DATA,
            velraTiaContentInfo = r.velraTiaContentInfo?.map {
                // Each entry is converted with the section type, which falls back to 0 when it is
                // missing, and a constant false; a null list becomes empty.
                toVelraTiaContent(
                    it,
                    r.sectionType?.toInt() ?: 0,
                    false
                )
            } ?: emptyList(),
            existsNextPageUrl = false,
            ticketList = r.ticketList?.map { g ->
                TicketSectionItem(
                    sectionCd = g.cd,
                    sectionName = g.name ?: "",
                    category = g.category.cd.filterNotNull(),
                    sectionDescription = SectionDescription(
                        g.description.title,
                        g.description.text
                    ),
                    company = g.company?.let {
                        // A company is built only when the ticket has one, copying cd, name and
                        // nickname; the ticket's nextPageUrl is taken from the header of its
                        // external sales info, if any.
                        Company2(
                            cd = it.cd,
                            name = it.name,
                            nickname = it.nickname
                        )
                    },
                    useType = g.useType?.filterNotNull()?.map { u ->
                        UseType2(
                            cd = u.cd,
                            name = u.name ?: ""
                        )
                    } ?: emptyList(),
                    amount = g.amount?.filterNotNull()?.map { a ->
                        TicketAmount2(
                            a.id,
                            a.ticketKindCd,
                            a.price
                        )
                    } ?: emptyList(),
                    imageUrl = g.imageUrl?.url ?: "",
                    benefitsText = g.benefitsText?.filterNotNull()?.map { t ->
                        mapReplaceInfo(t)
                    } ?: emptyList(),
                    benefits = g.benefits?.filterNotNull()?.map { b ->
                        mapReplaceInfo(b)
                    } ?: emptyList(),
                    benefitsDetail = g.benefitsDetail?.filterNotNull()?.map { d ->
                        mapReplaceInfo(d)
                    } ?: emptyList(),
                    // 이용 구분마다 같은 코드의 요금을 모은다
                    detailAmount = g.useType?.filterNotNull()?.flatMap { u ->
                        g.amount?.filterNotNull()?.filter { a ->
                            u.cd == a.ticketKindCd
                        }?.map { a ->
                            TicketDetailAmount(
                                useTypeCd = u.cd,
                                useTypeName = u.name,
                                price = a.price ?: 0,
                                amountId = a.id ?: 0
                            )
                        } ?: emptyList()
                    } ?: emptyList(),
                    expireDate = g.expireDate ?: "",
                    availableArea = g.availableArea?.filterNotNull()?.map { area ->
                        mapReplaceInfo(area)
                    } ?: emptyList(),
                    serviceDetail = g.serviceDetail?.let { detail ->
                        mapReplaceInfo(detail)
                    },
                    overview = g.overview?.let { o ->
                        mapReplaceInfo(o)
                    },
                    ticketType = g.ticketType,
                    displayPriority = g.displayPriority,
                    existsNextPageUrl = false,
                    nextPageUrl = g.externalSiteSalesInfo?.header,
                )
            } ?: emptyList(),
            couponList = r.couponList?.map { c ->
                CouponSectionItem(
                    id = c.id,
                    setNo = c.setNo,
                    sectionName = c.name,
                    cd = c.cd,
                    type = c.type?.let { CouponRecordType.create(it.toInt()) },
                    usageKind = c.usageKind?.let { CouponDisplayType.create(it.toInt()) },
                    usageCount = c.usageCount?.let { u ->
                        UsageCount2(
                            available = u.available,
                            used = u.used
                        )
                    },
                    imageUrl = c.imageUrl?.url ?: "",
                    benefitsText = c.benefitsText?.filterNotNull()?.map { b ->
                        mapReplaceInfo(b)
                    } ?: emptyList(),
                    conditionText = c.conditionText?.filterNotNull()?.map { b ->
                        mapReplaceInfo(b)
                    } ?: emptyList(),
                    company = c.company?.let {
                        // Coupon companies are mapped the same way as ticket companies. The
                        // coupon's type and usage kind are converted through their create
                        // functions only when present, and are otherwise left null.
                        Company2(
                            cd = it.cd,
                            name = it.name,
                            nickname = it.nickname
                        )
                    },
                    externalSiteInfo = c.externalSiteInfo?.let { e ->
                        ExternalSiteInfo(
                            method = e.method,
                            url = e.url,
                            buttonLabel = e.buttonLabel,
                            dialogTitle = e.dialogTitle,
                            dialogMessage = e.dialogMessage
                        )
                    }
                )
            } ?: emptyList()
        )
    }
    // A section is kept if at least one of its three lists is non-empty. For example, a section
    // with only coupons is kept, while one whose lists were all null, and so became empty above,
    // is dropped.
    val filteredList = uiList.filter { section ->
        section.velraTiaContentInfo.isNotEmpty() ||
        section.ticketList.isNotEmpty() ||
        section.couponList.isNotEmpty()
    }
    // Map info and save info stay null when the response lacks them; only savedCount is carried
    // into the save info.
    return SpotDetailArticle(
        sectionManageInfoList = filteredList,
        spotDetailGoogleMapInfo = googleMapInfo?.let { g ->
            SpotDetailGoogleMapInfo(
                placeId = g.placeId,
                website = g.website,
                formattedPhoneNumber = g.formattedPhoneNumber,
                weekdayText = g.weekdayText,
                rating = g.rating,
                name = g.name,
                formattedAddress = g.formattedAddress,
                lat = g.lat,
                lng = g.lng,
                distance = g.distance
            )
        },
        saveInfo = saveInfo?.let { s -> MyGroupSaveInfo(savedCount = s.savedCount) },
        isFavorite = isFavorite
    )
}

/**
 * The text is passed through unchanged. Null replacement items are dropped, so a list holding one
 * item and one null yields a single entry. Null link, url, dialog or bold values become "", while
 * the two colors are copied as given.
 */
fun mapReplaceInfo(info: ReplaceInfo2): ReplaceInfo =
    ReplaceInfo(
        text = info.text,
        replaceList = info.replaceList.filterNotNull().map { r ->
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
