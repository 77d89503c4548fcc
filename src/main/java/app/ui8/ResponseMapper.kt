/*
 * Converts a search-result response model into the favorites-list domain object, turning each
 * response item into a MyCollectionInfo with defaults for missing values. Each optional section of
 * an item (content, place, facility, ticket, coupon) is built only when present and stays null
 * otherwise. Missing strings mostly become empty, while missing lists either become empty or stay
 * null depending on the field. Category strings go through CategoryParser, region codes through
 * RegionLookup, tickets through the benefit ResponseMapper and coupon spot entries through
 * ReplaceInfoMapper.
 */
package app.ui8

import app.collection.BffFavoriteList
import app.collection.MyCollectionInfo
import app.category.CategoryParser
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import app.ticket.usage.UsageCount2
import app.ticket.ExternalSiteInfo
import app.coupon3.CouponStatus
import app.coupon3.CouponDisplayTypeFactory
import myroute.data.DestinationInfo
import app.myroute.data.GoogleMapInfo
import app.banner.RegionLookup
import app.benefit.mapping.ResponseMapper as BenefitResponseMapper
import app.ui8.PreScanQrPopup2
import app.model3.SearchResultModel

object ResponseMapper {
    fun mapToDomain(model: SearchResultModel): BffFavoriteList {
        // Paging and count values are passed through unchanged, with no defaulting.
        val page = model.page
        val size = model.size
        val collectionCount = model.collectionCount
        val collectionSpotCount = model.collectionSpotCount
        // A null items list yields null here and is replaced at the return. Item-level categories
        // are parsed from the content's categories, so an item without content gets null
        // categories even when it has a place or facility.
        val items = model.items?.map { item ->
            MyCollectionInfo(
                collectionId = item.collectionId.orEmpty(),
                collectionKey = item.collectionKey.orEmpty(),
                categories = item.content?.categories?.let { CategoryParser.parseCategories(it) },
                collectionNameKey = item.collectionNameKey.orEmpty(),
                content = item.content?.let {
                    // Strings default to empty except openingDate, itemType and usageJpEndTime,
                    // which pass through; fanaticAvailableFullyFlg is set true for every content
                    // built here.
                    VelraTiaContentInfo(
                        title = it.title.orEmpty(),
                        category = it.category.orEmpty(),
                        ticketUrl = it.ticketUrl.orEmpty(),
                        categories = it.categories?.let { cat -> CategoryParser.parseCategories(cat) },
                        itemKey = it.itemKey.orEmpty(),
                        usageJpEndDate = it.usageJpEndDate.orEmpty(),
                        usageJpStartDate = it.usageJpStartDate.orEmpty(),
                        usageSpotName = it.usageSpotName.orEmpty(),
                        ticketName = it.ticketName.orEmpty(),
                        openingDate = it.openingDate,
                        fanaticAvailableFullyFlg = true,
                        itemType = it.itemType,
                        usageJpEndTime = it.usageJpEndTime,
                    )
                },
                place = item.place?.let {
                    // Missing coordinates become empty strings rather than null, and isBffData is
                    // set true for every place built here.
                    GoogleMapInfo(
                        categories = it.categories?.let { cat -> CategoryParser.parseCategories(cat) },
                        spotCode = it.spotCode.orEmpty(),
                        latitude = it.latitude.orEmpty(),
                        longitude = it.longitude.orEmpty(),
                        address = it.address.orEmpty(),
                        mapAddress = it.mapAddress.orEmpty(),
                        spotNameKey = it.spotNameKey.orEmpty(),
                        isBffData = true,
                    )
                },
                facility = item.facility?.let {
                    // The defaulted address sits beside rawAddress, which keeps the possibly null
                    // original, and categories come from the region-code lookup instead of a
                    // parsed string. Phone, city and links drop null entries but stay null when
                    // absent, while each link's destination list falls back to empty.
                    Facility(
                        address = it.address.orEmpty(),
                        name = it.name.orEmpty(),
                        spotCode = it.spotCode.orEmpty(),
                        categoryCode = it.categoryCode.orEmpty(),
                        latitude = it.latitude.orEmpty(),
                        longitude = it.longitude.orEmpty(),
                        phone = it.phone?.filterNotNull(),
                        spotType = it.spotType.orEmpty(),
                        city = it.city?.filterNotNull(),
                        spotKey = it.spotKey.orEmpty(),
                        url = it.url.orEmpty(),
                        imageFileUrl = it.imageFileUrl.orEmpty(),
                        cityCode = it.cityCode.orEmpty(),
                        facilityWindow = it.facilityWindow.orEmpty(),
                        links = it.links?.filterNotNull()?.map {link -> LinkDetail(
                            bannerImage = link.bannerImage.orEmpty(),
                            imageKey = link.imageKey.orEmpty(),
                            linkKey = link.linkKey.orEmpty(),
                            txtDivideFlag = link.txtDivideFlag.orEmpty(),
                            destination = link.destination?.filterNotNull()?.map { destination -> DestinationInfo(destination.code.orEmpty(), destination.name.orEmpty(),
                                destination.type.orEmpty()) } ?: emptyList(),

                        ) },
                        defaultPageFlag = true,
                        paymentSystems = it.paymentSystems ?: "",
                        spotImageList = it.spotImageList,
                        categories = RegionLookup.findRegionByCode(it.regionCode),
                        rawAddress = it.address,
                    )
                },
                ticket = item.ticket?.let { BenefitResponseMapper.toTicketSectionItem(it, false) },
                coupon = item.coupon?.let {
                    // displayType and status go through toInt before lookup and fall back when
                    // missing, so a null status gives NOT_RECORDED_COUPON without calling
                    // fromValue. companyId becomes empty when company or its id is null, and both
                    // spot lists drop nulls and default to empty.
                    CouponSectionItem(
                        dateConditionWeekday = it.dateConditionWeekday,
                        dateConditionPeriod = it.dateConditionPeriod,
                        couponKey = it.couponKey.orEmpty(),
                        usageType = it.usageType,
                        displayType = it.displayType?.let { value -> CouponDisplayTypeFactory.fromValue(value.toInt()) } ?: CouponDisplayTypeFactory.SHOW_COUPON,
                        status = it.status?.let { value -> CouponStatus.fromValue(value.toInt()) } ?: CouponStatus.NOT_RECORDED_COUPON,
                        usageCount = it.usageCount?.let { value -> UsageCount2(
                            totalCount = value.totalCount,
                            usedCount = value.usedCount) },
                        awsPinpointContinueUrl = it.awsPinpointContinueUrl?.let { value -> PreScanQrPopup2.toDomain(value) },
                        companyId = it.company?.companyId ?: "",
                        spotInfoList = it.spotInfoList?.filterNotNull()?.map { v -> ReplaceInfoMapper.toReplaceInfo(v) } ?: emptyList(),
                        coverageSpotInfoList = it.coverageSpotInfoList?.filterNotNull()?.map { v -> ReplaceInfoMapper.toReplaceInfo(v) } ?: emptyList(),
                        externalSiteInfo = it.externalSiteInfo?.let { value -> ExternalSiteInfo(
                            externalSiteName =  value.externalSiteName,
                            externalSiteId =  value.externalSiteId,
                            linkUrlName =  value.linkUrlName,
                            linkUrl =  value.linkUrl,
                            accountIndicator =  value.accountIndicator) }

                )
                },
                latitude = item.latitude,
            )
        }
        // The items fallback means a response without items still yields a list object with its
        // page and count values and an empty items list.
        return BffFavoriteList(
            page = page,
            size = size,
            collectionCount = collectionCount,
            collectionSpotCount = collectionSpotCount,
            items = items?:emptyList()
        )
    }

}
