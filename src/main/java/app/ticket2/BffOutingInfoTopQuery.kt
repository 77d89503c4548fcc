/*
 * Defines the GraphQL operation for the outing info top data: ticket notices, a notice badge and
 * list, contents, personal memo sections and managed sections. Those sections hold articles,
 * tickets, mobilities, features, campaigns and shelter info. The request is the only state;
 * serializeVariables writes it as $request through pagedMobileInputAdapter. The result comes back
 * as a nextPageNo plus these lists and is read by OutingInfoTopAdapter. name(), id() and
 * document() return constants, so one instance can be reused for the same request.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.bff.request.BffOutingInfoTopRequest
import app.graphql.adapter3.OutingInfoTopAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

data class BffOutingInfoTopQuery(
    val request: BffOutingInfoTopRequest
) : GraphqlQuery {
    /**
     * Pairs the selection in document() with OutingInfoTopAdapter for reading the bffOutingInfoTop
     * result.
     */
    override fun adapter(): Adapter<*> {
        return Adapters.obj(OutingInfoTopAdapter, false)
    }

    /**
     * A constant hex literal held beside the query text; it does not follow edits to document().
     */
    override fun id(): String {
        return "5aed48c2a0b409ddc4f7393e6b5d7ac64e6c2d66998a294a49dc3efd179ba2a2"
    }

    /**
     * Selects every section of the top data in one round trip, including nextPageNo in the result.
     * The ReplaceItemFields and ReplaceInfoFields fragment definitions follow the operation in the
     * same string, because GraphQL requires every fragment spread to be defined in the document
     * sent. ReplaceInfoFields itself spreads ReplaceItemFields, so both must stay. The six ticket
     * text fields reuse ReplaceInfoFields, so changing that fragment changes all six selections at
     * once.
     */
    override fun document(): String {
        return "query BffOutingInfoTop(\$request: BffOutingInfoTopRequest!) { bffOutingInfoTop(request: \$request) { procCode msg nextPageNo ticketNotice { unused_ticket_info { status ticket_cd ticket_name ticket_kind_cd limit_at } imminent_invalidity_ticket_size used_ticket_info { status ticket_cd ticket_name ticket_kind_cd limit_at } expiring_soon_ticket_size ticket_key { sale_and_usage_link detail_no } type type_detail qr_flg qr_type } noticeBadge { displayFlg } noticeList { noticeId language title contents noticeUrl registDate noticeType readStatus } contentsList { contentsCode contentsName multipleFlg contentsDetail { code name selectedFlg } } personalInfoList { sectionId sectionName sectionType layoutPattern dispStartDate dispEndDate memoInfo { collectionId title url image1 image2 image3 image4 image5 note placeId lat lng address tel businessHour facilityUrl deleteFlg createDatetime updateDatetime facilityName } } sectionManageInfoList { sectionId sectionName sectionType layoutPattern dispStartDate dispEndDate personalizeWebViewInfo { webViewId language title facilityName thumbnailImgUrl externalSiteUrl lat lng distance displayNo createDatetime updateDatetime hashMyrouteId transitionType } myRouteBlogInfo { articleUrl title mediaUrl publishDate } velraTiaContentInfo { sourceName sourceImageUrl sourceImageUrlDark contentsProviderId contentId myRouteTag title eventStartDate eventEndDate facilityName lat lng picUrl1 distance eventPeriodText sourceName placeId favoriteFlg address bodyText } channels { channelId channelName contents { title imageUrl media url } } ticket_list { cd name type type_detail category { cd } purchase_button { text enable } company { cd name nickname } use_type { cd name } amount { ticket_kind_cd price id } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } overview { ...ReplaceInfoFields } benefits_detail { ...ReplaceInfoFields } expire_date benefits { ...ReplaceInfoFields } available_area { ...ReplaceInfoFields } service_detail { ...ReplaceInfoFields } external_site_sales_info { description } } mobilities { areaCode bizCompanyCd bizName bizGroupName trsType thumbnailImgUrl description reserveDisplayCd reserveBtnText reserveUrl couponTicketKind couponId mobilityGuideText mobilityGuideUrl notes urlSchemeAndroid storeUrlAndroid descriptionInfos { fee description unit } } selectedFeatureInfo { title areaFeature { imageUrl areaCode } selectedFeature { imageUrl displayType featureId summaryId contentsId contentsProviderId webUrl title areaCode } } campaignList { campaignCd languageName mainTitle bannerImgUrl } nearMissAndShelterInfoList { type subTitle provider thumbnailImgUrl displayOrder } } } }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"
    }

    /**
     * Emits only the request variable, encoded by pagedMobileInputAdapter. Because the key is
     * written before the value, this must be called while the writer is inside an open JSON
     * object.
     */
    override fun serializeVariables(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        jsonWriter.name("request")
        Adapters.obj(InputObjectAdapter.pagedMobileInputAdapter, false).serialize(jsonWriter, customScalarAdapters, request)
    }

    /**
     * Must equal the operation name BffOutingInfoTop declared in document().
     */
    override fun name(): String {
        return "BffOutingInfoTop"
    }
}
