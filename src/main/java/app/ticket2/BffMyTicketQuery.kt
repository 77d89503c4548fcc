/*
 * Describes the BffMyTicket GraphQL query that is sent with one BffMyTicketRequest. It supplies
 * the operation name, a fixed id string, the full query text and the way its single variable is
 * written as JSON. The result is read through BffMyTicketAdapter, wrapped by
 * Adapters.withNullability with false. When the variables are written, the request goes under the
 * key request, matching the non-null $request argument declared in the query text. As a data
 * class, equals, hashCode and copy depend on the request property alone.
 */
package app.ticket2

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.request.BffMyTicketRequest
import app.bff.param.Adapter
import app.graphql.adapter3.BffMyTicketAdapter
import app.graphql.adapter4.InputObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

data class BffMyTicketQuery(
    val request: BffMyTicketRequest,
) : GraphqlQuery {
    /**
     * Runs on each call, asking Adapters.withNullability for a wrapper around BffMyTicketAdapter
     * with false every time.
     */
    override fun adapter(): Adapter<*> = Adapters.withNullability(BffMyTicketAdapter, false)

    /**
     * Returns the same constant on every call. Nothing here derives it from queryDocument, so
     * editing the query text leaves this value unchanged.
     */
    override fun id(): String =
        "9f1ad27bab4b3f82ff3d4dcb6703abbb1f00c9734aa1a1916f3eb018445519ba"

    /**
     * Single-line query text. It selects procCode, msg, the device-change fields, commuter pass
     * applications, usages and purchases, in-use and purchased reserve tickets, usage infos and
     * section manage info. It ends with five fragment definitions: TicketKeyFields,
     * ExpireDateFields, PurchaseDetailFields, ReplaceItemFields and ReplaceInfoFields, with
     * ReplaceItemFields spread inside ReplaceInfoFields. The \$ escapes stop Kotlin from treating
     * $request as a string template.
     */
    override fun queryDocument(): String =
        "query BffMyTicket(\$request: BffMyTicketRequest!) { bffMyTicket(request: \$request) { procCode msg is_device_changing ticket_change_device_notification { msg confirm_button { text } } commuter_pass_applications { application_id company_name commuter_pass_name passenger_type usage_purpose valid_period review_info { status message } } commuter_pass_usages { ticket_key { ...TicketKeyFields } commuter_pass_cd application_id commuter_pass_name passenger_type usage_purpose discount valid_period image_url expire_date { ...ExpireDateFields } is_renewable is_device_changing } commuter_pass_purchased { ticket_key { ...TicketKeyFields } application_id commuter_pass_cd commuter_pass_name passenger_type usage_purpose valid_period valid_at image_url usage_button { text } purchase_details { ...PurchaseDetailFields } purchase_detail_button { text } is_device_changing } usingTicketList { cd name type type_detail qr_flg qr_type is_device_changing company { cd name nickname } use_type { cd name } hold { ticket_kind_cd ticket_kind_name num } image_url { normal thumbnail } expire_date { ...ExpireDateFields } ticket_key { ...TicketKeyFields } benefits_text { ...ReplaceInfoFields } purchase_details { ...PurchaseDetailFields } usage_button { text } ticket_detail_button { text } purchase_detail_button { text } } purchasedReserveTicketNgFlg purchasedReserveTicketList { cd name type type_detail qr_flg qr_type company { cd name nickname } use_type { cd name } hold { ticket_kind_cd ticket_kind_name num } image_url { normal thumbnail } expire_date { ...ExpireDateFields } ticket_key { ...TicketKeyFields } benefits_text { ...ReplaceInfoFields } purchase_details { ...PurchaseDetailFields } usage_button { text } usage_button_control { text enable } ticket_detail_button { text } purchase_detail_button { text } available_start_time { value date_format disp_format method } } usageInfosNgFlg usageInfos { type status reserveId paymentStatus statusExplain bikeId bikeCSAType bikeCSATypeIconURL reservationWord onBoardUnitImgURL passcode passcodeExplain passcodeHelpUrl bikeBizName reservedDatetime startPortInfo { portId name lat lng address distance openingHours url available } howToUse usageStartDatetime usageEndDatetime usageFee thumbnailImgUrl supportId supportGuide entName operatorName } sectionManageInfoList { sectionId sectionName layoutPattern velraTiaContentInfo { sourceName contentsProviderId contentId myRouteTag title eventStartDate eventEndDate facilityName lat lng distance picUrl1 } purchased_ticket_info { ticket_cd ticket_name image_url { thumbnail } benefits_text { ...ReplaceInfoFields } ticket_kind_info { name price } company { nickname } } myCollectionInfoList { collectionType collectionId favoriteUpdateDatetime notFoundContentFlg ticket { cd name company { nickname } use_type { cd name } amount { ticket_kind_cd price } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } external_site_sales_info { url description method dialog_title dialog_message } } coupon { cd set_no name company { name } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } condition_text { ...ReplaceInfoFields } external_site_info { method url button_label dialog_title dialog_message } } } } } }  fragment TicketKeyFields on MyTicketInfoTicketKey { sale_and_usage_link detail_no }  fragment ExpireDateFields on MyTicketInfoExpireDate { value date_format disp_formats method }  fragment PurchaseDetailFields on MyTicketInfoPurchaseDetail { purchase_date status total_amount receipt_no type }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"

    /**
     * Matches the operation name BffMyTicket declared at the start of queryDocument.
     */
    override fun name(): String = "BffMyTicket"

    /**
     * Writes one name and value pair for the query's single variable, using the
     * customScalarAdapters passed in.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The key must match $request in queryDocument, since GraphQL binds variables by name.
        writer.name("request")
        // The request object is written through InputObjectAdapter.mobileLocationInputAdapter,
        // passed to Adapters.withNullability with false.
        Adapters.withNullability(InputObjectAdapter.mobileLocationInputAdapter, false).serialize(writer, customScalarAdapters, request)
    }
}
