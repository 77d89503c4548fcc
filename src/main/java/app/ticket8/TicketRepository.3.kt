package app.ticket8

import app.benefit.click.LayoutPattern
import app.benefit.mapping.BenefitItemMapper
import app.model3.Amount
import app.coupon.model.AreaIdList
import app.coupon.model.Button
import app.coupon.model.Category
import app.coupon.model.ImageUrl
import app.coupon.model.PriceOption
import app.coupon.model.ReasonableTop
import app.coupon.model.Shop
import ticket.TicketInfo
import app.coupon.model.TicketNotice
import app.coupon.model.UsageCount
import app.coupon.model.UseType
import app.coupon3.CouponStatus
import app.coupon3.CouponUsageKind
import app.notice.QrType
import app.region.Region
import app.region.SelectState
import app.remote.DetailMapper
import app.coupon.model.AreaBanner
import app.banner.BannerInfo
import app.section.Campaign
import app.banner.LinkTarget
import app.section.MobilityLink
import app.banner.OpenMode
import app.section.PrefectureBanner
import app.coupon.model.SectionManageInfo
import app.prefs.AppPrefs
import app.store.PreferenceStore
import app.store.SessionStore
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.Mobility

class TicketRepository(
    val api: DetailMapper,
    val cache: LocationRepository,
    val tokenProvider: ConfidentialInfoManager,
    val preferenceStore: PreferenceStore,
    val sessionStore: SessionStore
) {

    // Fetches the sections for a display type and area and maps the response into the section model.
    suspend fun fetchTicketSections(
        displayType: String,
        areaLat: String?,
        areaLng: String?
    ): ReasonableTop {
        // Without an explicit area the stored location is used.
        val (lat, lng) = if (areaLat != null) {
            // An explicit latitude is paired with the longitude exactly as given, so a null
            // longitude here is sent as an empty string rather than falling back to the stored
            // location.
            areaLat to areaLng
        } else {
            // The stored location is used only when no latitude is passed; a longitude passed
            // without a latitude is ignored.
            cache.getLocationOrDefault()
        }

        // Missing coordinates are sent as empty strings, never as null.
        val response = api.fetchCatalog(
            accessToken = tokenProvider.getCachedValue(),
            areaLat = lat.orEmpty(),
            areaLng = lng.orEmpty(),
            displayType = displayType,
            sawData = AppPrefs.deviceId
        )
        // Every mobility item carries the same coordinates that were sent in the request, not
        // coordinates from the response.
        val mobilityLat = lat.orEmpty()
        val mobilityLng = lng.orEmpty()

        // Null category entries are dropped; an absent list becomes empty.
        val categories = response.childCategories?.mapNotNull { category ->
            category?.let { Category(it.cd, it.name.orEmpty()) }
        } ?: emptyList()

        // Stays null when the response has no notice block, so callers must treat a missing notice
        // apart from an empty one.
        val ticketNotice = response.ticketNotice?.let { notice ->
            TicketNotice(
                notice.unusedTicketInfo?.mapNotNull { info ->
                    info?.let { TicketInfo(ticketCd = it.ticketCd, ticketName = it.ticketName) }
                } ?: emptyList(),
                notice.imminentInvalidityTicketSize,
                notice.usedTicketInfo?.mapNotNull { info ->
                    info?.let { TicketInfo(ticketCd = it.ticketCd, ticketName = it.ticketName) }
                } ?: emptyList(),
                notice.expiringSoonTicketSize,
                notice.ticketKey?.mapNotNull { key ->
                    key?.let { MyTicketInfoTicketKey(it.saleAndUsageLink, it.detailNo) }
                } ?: emptyList(),
                notice.type,
                notice.typeDetail,
                notice.qrFlg,
                QrType.from(notice.qrType)
            )
        }

        val sectionManageInfoList = response.sectionManageInfoList?.map { section ->
            val layoutPattern = section.layoutPattern?.toInt() ?: 0

            // Each use type yields one price option per amount whose useTypeId matches it, with a
            // null price shown as 0. For example, use type 1 with amounts of price 500 and null
            // gives two options, 500 and 0.
            val ticketList = section.ticketList?.map { ticket ->
                val useTypeList = ticket.useTypeList
                val amountList = ticket.amountList
                // Items always start unselected; selection is applied elsewhere.
                TicketSectionItem(
                    ticket.cd,
                    ticket.name.orEmpty(),
                    ticket.category.names.filterNotNull(),
                    Button(ticket.purchaseButton.label, ticket.purchaseButton.enabled),
                    ticket.imageUrl?.let { ImageUrl(it.smallUrl, it.mediumUrl, it.largeUrl) },
                    useTypeList?.filterNotNull()?.map { UseType(it.id, it.name.orEmpty()) } ?: emptyList(),
                    amountList?.filterNotNull()?.map { Amount(it.id, it.useTypeId, it.price) } ?: emptyList(),
                    ticket.company?.name.orEmpty(),
                    ticket.replaceInfoList?.filterNotNull()?.map { BenefitItemMapper.toReplaceInfo(it) }
                        ?: emptyList(),
                    ticket.titleReplaceInfoList?.filterNotNull()?.map { BenefitItemMapper.toReplaceInfo(it) }
                        ?: emptyList(),
                    ticket.descriptionReplaceInfoList?.filterNotNull()?.map { BenefitItemMapper.toReplaceInfo(it) }
                        ?: emptyList(),
                    // One price option for each amount that belongs to a use type
                    useTypeList?.filterNotNull()?.flatMap { useType ->
                        val amounts = amountList?.filterNotNull()?.filter { useType.id == it.useTypeId }
                        amounts!!.map { amount ->
                            PriceOption(useType.id, useType.name, amount.price ?: 0, amountId = amount.id!!)
                        }
                    } ?: emptyList(),
                    ticket.benefitsText.orEmpty(),
                    ticket.noteReplaceInfoList?.filterNotNull()?.map { BenefitItemMapper.toReplaceInfo(it) }
                        ?: emptyList(),
                    ticket.nameReplaceInfo?.let { BenefitItemMapper.toReplaceInfo(it) },
                    ticket.priceReplaceInfo?.let { BenefitItemMapper.toReplaceInfo(it) },
                    ticket.displayOrder,
                    ticket.sortOrder,
                    isSelected = false,
                    externalSiteUrl = ticket.externalSite?.url
                )
            } ?: emptyList()

            // A coupon with no usage kind is treated as SHOW_COUPON, and one with no status as
            // NOT_RECORDED_COUPON.
            val couponList = section.couponList?.map { coupon ->
                CouponSectionItem(
                    coupon.cd,
                    coupon.companyCd,
                    name = coupon.name.orEmpty(),
                    categoryCd = coupon.categoryCd,
                    usageKind = coupon.usageKind?.let { CouponUsageKind.from(it) } ?: CouponUsageKind.SHOW_COUPON,
                    status = coupon.status?.let { CouponStatus.from(it) } ?: CouponStatus.NOT_RECORDED_COUPON,
                    usageCount = coupon.usageCount?.let { UsageCount(it.used, it.limit) },
                    companyName = coupon.company?.name.orEmpty(),
                    replaceInfoList = coupon.replaceInfoList?.filterNotNull()
                        ?.map { BenefitItemMapper.toReplaceInfo(it) } ?: emptyList(),
                    subReplaceInfoList = coupon.subReplaceInfoList?.filterNotNull()
                        ?.map { BenefitItemMapper.toReplaceInfo(it) } ?: emptyList(),
                    imageUrl = coupon.imageUrl?.let { ImageUrl(it.smallUrl, it.mediumUrl, it.largeUrl) },
                    shop = coupon.shop?.let { Shop(it.id, it.name, it.address, it.tel, it.url) },
                    remainingCount = coupon.limit?.count
                )
            } ?: emptyList()

            // Absent text fields become empty strings and a missing sort order becomes 0, so
            // mobilities always have non-null values.
            val mobilities = section.mobilityList?.map { mobility ->
                Mobility(
                    mobility.mobilityId.orEmpty(),
                    mobility.name.orEmpty(),
                    mobility.description.orEmpty(),
                    mobility.imageUrl.orEmpty(),
                    mobility.linkUrl.orEmpty(),
                    mobility.appUrl.orEmpty(),
                    mobility.storeUrl.orEmpty(),
                    OpenMode.from(mobility.openMode),
                    mobility.iosScheme.orEmpty(),
                    mobility.androidScheme.orEmpty(),
                    iosStoreUrl = mobility.iosStoreUrl.orEmpty(),
                    androidStoreUrl = mobility.androidStoreUrl.orEmpty(),
                    companyName = mobility.companyName.orEmpty(),
                    buttonText = mobility.buttonText.orEmpty(),
                    notes = mobility.notes.orEmpty(),
                    category = mobility.category.orEmpty(),
                    sortOrder = mobility.sortOrder ?: 0,
                    links = mobility.links?.mapNotNull { link ->
                        link?.let { MobilityLink(it.title.orEmpty(), it.url.orEmpty(), it.iconUrl.orEmpty()) }
                    } ?: emptyList(),
                    areaLat = mobilityLat,
                    areaLng = mobilityLng
                )
            } ?: emptyList()

            // Null use type, amount and replace info entries are dropped; the company name stays
            // nullable here.
            val campaignList = section.campaignList?.map { campaign ->
                Campaign(
                    campaign.cd,
                    campaign.name.orEmpty(),
                    campaign.type,
                    AreaIdList(campaign.areaIdList.ids.filterNotNull()),
                    campaign.imageUrl?.let { ImageUrl(it.smallUrl, it.mediumUrl, it.largeUrl) },
                    campaign.useTypeList?.mapNotNull { useType ->
                        useType?.let { UseType(it.id, it.name.orEmpty()) }
                    } ?: emptyList(),
                    campaign.amountList?.mapNotNull { amount ->
                        amount?.let { Amount(it.id, it.useTypeId, it.price) }
                    } ?: emptyList(),
                    campaign.company?.name,
                    campaign.replaceInfoList?.mapNotNull { info ->
                        info?.let { BenefitItemMapper.toReplaceInfo(it) }
                    } ?: emptyList()
                )
            } ?: emptyList()

            // Read from the raw value, so a section with no layout pattern is never flagged, even
            // though it is stored as 0.
            val isAdmob = section.layoutPattern?.toInt() == 90

            // Inner area banner and banner lists stay null when absent; only the outer list
            // defaults to empty.
            val prefectureBannerList = section.prefectureBannerList?.map { banner ->
                PrefectureBanner(
                    banner.prefectureCd,
                    banner.prefectureName,
                    banner.areaBannerList?.filterNotNull()?.map { area ->
                        AreaBanner(
                            area.areaCdList,
                            area.title,
                            area.subTitle,
                            area.bannerList?.filterNotNull()?.map { item ->
                                BannerInfo(
                                    item.imageUrl,
                                    item.linkUrl,
                                    item.altText,
                                    LinkTarget.from(item.linkTarget),
                                    item.trackingId
                                )
                            }
                        )
                    }
                )
            } ?: emptyList()

            // Sections are built with every list non-null, which the filter relies on when calling
            // isNotEmpty.
            SectionManageInfo(
                sectionName = section.sectionName.orEmpty(),
                layoutPattern = layoutPattern,
                ticketList = ticketList,
                mobilities = mobilities,
                couponList = couponList,
                campaignList = campaignList,
                isAdmob = isAdmob,
                prefectureBannerList = prefectureBannerList
            )
        }?.filter { section ->
            // Only sections that have something to show are kept.
            val hasTickets = section.userReferenceHistory.isNotEmpty() or section.ticketList.isNotEmpty()
            val layoutPattern = section.layoutPattern
            // Coupons keep a section only in layout 35; coupons under any other layout do not
            // count as content.
            val hasLayout35Coupons = layoutPattern != null &&
                layoutPattern == LayoutPattern.LayoutPattern35.id &&
                section.couponList.isNotEmpty()
            // A layout 23 section is kept even with nothing in it, but only when the requested
            // display type is COUPON.
            val isCouponLayout23 = if (displayType == DisplayType.COUPON.value) {
                section.layoutPattern == LayoutPattern.LayoutPattern23.id
            } else {
                false
            }
            // The infix or is not short-circuiting, so every check runs; any single true value
            // keeps the section.
            val hasContent = hasTickets or (hasLayout35Coupons or isCouponLayout23) or
                section.campaignList.isNotEmpty() or
                section.prefectureBannerList.isNotEmpty() or
                section.isAdmob
            // A section with mobilities alone is enough to keep it.
            section.mobilities.isNotEmpty() or hasContent
        } ?: emptyList()

        // Unlike the section list, this stays null when the response has no regions instead of
        // becoming empty.
        val regionList = response.regionList?.map { region ->
            Region(
                region.name.orEmpty(),
                region.prefectureList?.filterNotNull()?.map { prefecture ->
                    Region.Prefecture(
                        prefecture.name.orEmpty(),
                        prefecture.areaList?.filterNotNull()?.map { area ->
                            Region.Area(
                                area.name.orEmpty(),
                                area.areaCdList?.filterNotNull() ?: emptyList(),
                                area.lat,
                                area.lng,
                                prefecture.prefectureCd,
                                area.areaCd,
                                area.imageUrl
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList()
            )
        }

        // The area marked as selected inside the selected prefecture of the selected region.
        val selectedArea = response.regionList
            ?.firstOrNull { it.selected == SelectState.SELECTED.value }
            ?.prefectureList
            ?.firstOrNull { it?.selected == SelectState.SELECTED.value }
            ?.let { prefecture ->
                prefecture.areaList
                    ?.firstOrNull { it?.selected == SelectState.SELECTED.value }
                    ?.let { area ->
                        Region.Area(
                            area.name.orEmpty(),
                            area.areaCdList?.filterNotNull() ?: emptyList(),
                            area.lat,
                            area.lng,
                            prefecture.prefectureCd,
                            area.areaCd,
                            area.imageUrl
                        )
                    }
            }

        // Subcategories from all groups are flattened into one list in group order; a missing code
        // becomes 0 and null groups add nothing.
        val subCategories = response.subCategoryGroups?.flatMap { group ->
            group?.subCategoryList?.mapNotNull { subCategory ->
                subCategory?.let { Category(it.cd ?: 0, it.name.orEmpty()) }
            } ?: emptyList()
        } ?: emptyList()

        // The process code and message are passed through unchecked, so a failure code still
        // returns whatever lists were parsed.
        return ReasonableTop(
            response.procCode,
            response.msg.orEmpty(),
            categories,
            ticketNotice,
            sectionManageInfoList,
            regionList,
            selectedArea,
            subCategories
        )
    }
}
