/*
 * Pairs a BffReasonableTopRequest with the full GraphQL text of the BffReasonableTop operation as
 * an e0_2 implementation. The query selects procCode, msg, the region, prefecture and area
 * hierarchy, child categories, ticket notice, traffic categories and section lists, and reuses
 * fragments for shared shapes. When variables are serialized, the request is sent under the name
 * that the query declares as its single non-null variable.
 */
package app.ticket2

import app.bff.param.Adapter
import app.bff.request.BffReasonableTopRequest
import app.graphql.adapter3.BffReasonableTopAdapter
import app.graphql.adapter4.InputObjectAdapter
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

data class BffReasonableTopQuery(
    val request: BffReasonableTopRequest
) : e0_2 {

    override fun a(): Adapter<*> {
        // Passes BffReasonableTopAdapter to c_2.c with false, the same flag that d passes for the
        // input adapter.
        return c_2.c(BffReasonableTopAdapter, false)
    }

    override fun b(): String {
        // Fixed string that does not depend on request and is not computed from the text that c
        // returns.
        return "4d82245c334da66fab8ac939c237a9a1727fe83604ad9ce71141c5d8d1d16ac5"
    }

    override fun c(): String {
        // One literal with the fragment definitions after the operation; each spread used above
        // (TicketCategoryFields, CompanyFields, UseTypeFields, AmountFields, ReplaceInfoFields)
        // has a definition here, and ReplaceInfoFields spreads ReplaceItemFields, so removing a
        // definition leaves a spread unresolved. Each dollar sign is escaped so Kotlin does not
        // interpolate $request.
        return "query BffReasonableTop(\$request: BffReasonableTopRequest!) { bffReasonableTop(request: \$request) { procCode msg regionList { regionAliasCode regionName prefectureList { prefectureAliasCode prefectureName areaList { areaCodeList areaName areaAliasCode typicalLat typicalLng adUnitId isDefault } isDefault } isDefault } child_categories { cd name } ticketNotice { unused_ticket_info { status ticket_cd ticket_name ticket_kind_cd limit_at } imminent_invalidity_ticket_size used_ticket_info { ticket_cd ticket_name } expiring_soon_ticket_size ticket_key { sale_and_usage_link detail_no } type type_detail qr_flg qr_type } trafficCategory { categoryCode categoryName subCategory { subCategoryCode subCategoryName } } sectionManageInfoList { sectionName layoutPattern userReferenceHistory { cd name type category { ...TicketCategoryFields } company { ...CompanyFields } use_type { ...UseTypeFields } amount { ...AmountFields } image_url { normal thumbnail } benefits_text { ...ReplaceInfoFields } } campaignList { campaignCd languageName mainTitle bannerImgUrl } ticket_list { cd name type type_detail category { ...TicketCategoryFields } purchase_button { text enable } company { ...CompanyFields } use_type { ...UseTypeFields } amount { ...AmountFields } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } overview { ...ReplaceInfoFields } benefits_detail { ...ReplaceInfoFields } expire_date benefits { ...ReplaceInfoFields } available_area { ...ReplaceInfoFields } service_detail { ...ReplaceInfoFields } external_site_sales_info { description } } coupon_list { cd set_no name type usage_kind status usage_count { available used } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } condition_text { ...ReplaceInfoFields } company { ...CompanyFields } external_site_info { method url button_label dialog_title dialog_message } category { cd } } prefectureAreaBannerList { prefectureAliasCode prefectureName areaList { areaCodeList areaName areaAliasCode bannerList { sortNo thumbnailImgUrl thumbnailText externalSiteUrl transitionPattern transitionAreaAliasCode } } } mobilityList { areaCode subCategoryCode bizCompanyCd bizNum bizName bizGroupName trsType thumbnailImgUrl reserveDisplayCd reserveBtnText reserveUrl mobilityGuideText mobilityGuideUrl note urlScheme storeUrl description descriptionInfos { fee description unit } } } } }  fragment TicketCategoryFields on TicketCategory { cd }  fragment CompanyFields on Company { cd name nickname }  fragment UseTypeFields on UseType { cd name }  fragment AmountFields on TicketAmount { id ticket_kind_cd price }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"
    }

    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // "request" must match the $request variable name in c, and it is passed before the value
        // is handed over on the next line.
        writer.P0("request")
        // The request goes through InputObjectAdapter.displayInputAdapter via c_2.c with the same
        // writer and scalar adapters.
        c_2.c(InputObjectAdapter.displayInputAdapter, false).H(writer, customScalarAdapters, request)
    }

    override fun name(): String {
        // Must match the operation name that follows the query keyword in c.
        return "BffReasonableTop"
    }
}
