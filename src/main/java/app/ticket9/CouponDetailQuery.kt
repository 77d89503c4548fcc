/*
 * Defines the CouponDetail GraphQL request: its query text, its operation name, a fixed constant,
 * and how its single CouponDetailInput filter is written out. The class implements e0_2. Both a()
 * and d() get an adapter through c_2.c with the flag false: a() from CouponDetailWrapperAdapter,
 * and d() from ModelAdapter.CouponLocationAdapter applied to filter.
 */
package app.ticket9

import app.bff.param.Adapter
import app.graphql.adapter.CouponDetailWrapperAdapter
import app.graphql.adapters.ModelAdapter
import app.ticket.request.CouponDetailInput
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

public data class CouponDetailQuery(
    val filter: CouponDetailInput,
) : e0_2 {
    override fun a(): Adapter<*> =
        c_2.c(CouponDetailWrapperAdapter, false)

    /**
     * Returns a fixed constant that never depends on filter, unlike d().
     */
    override fun b(): String = "6d2aa68d7c7a5a0c28e648598084e8d1bf0748a46af3bb51203d4db7711c9ba7"

    /**
     * The query text has its fragment definitions appended after the operation, because the
     * selection spreads UseCountFields, ReplaceInfoFields and CompanyFields, and ReplaceInfoFields
     * itself spreads ReplaceItemFields. ${'$'} yields a literal $, so $filter is not read as a
     * Kotlin string template.
     */
    override fun c(): String = "query CouponDetail(${'$'}filter: CouponDetailInput!) { couponDetail(filter: ${'$'}filter) { procCode msg coupon { cd set_no name type is_stock available_kind usage_kind status display { start end order } usage_count { ...UseCountFields } description { ...ReplaceInfoFields } image_url { normal thumbnail } benefits_text { ...ReplaceInfoFields } condition_text { ...ReplaceInfoFields } how_to_use { ...ReplaceInfoFields } usage_guide { ...ReplaceInfoFields } supplement_inused { ...ReplaceInfoFields } supplement_unused { ...ReplaceInfoFields } accent_area { ...ReplaceInfoFields } available_shop { ...ReplaceInfoFields } give_condition { ...ReplaceInfoFields } give_target_comment { ...ReplaceInfoFields } survey_url usage_button_title notes { ...ReplaceInfoFields } coupon_owned { coupon_set_no sale_and_usage_link expire_limit remain_time ticket_related { cd name image_url description { ...ReplaceInfoFields } benefits_text { ...ReplaceInfoFields } company { ...CompanyFields } } } stock { total remain } browse_history { datetime count } company { ...CompanyFields } facility { cd name name_ja address image_url shop { cd name name_ja address industry_cd image_url usage_status used_status used_at usage_count { ...UseCountFields } distance location { latitude longitude } facility_cd } } ticket_related { cd name image_url description { ...ReplaceInfoFields } benefits_text { ...ReplaceInfoFields } company { ...CompanyFields } } external_site_info { method url button_label dialog_title dialog_message } app_details { message_expired_date message_use_count_limit button_label message_in_use_for_shop description_in_use dialog_used_facility dialog_used_shop dialog_desc_in_use dialog_date_time dialog_close dialog_title_limit dialog_message_limit } } } }  fragment UseCountFields on UsageCount { available used }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }  fragment CompanyFields on Company { cd name nickname }"

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // This key matches the $filter variable declared in c(); renaming one without the other
        // leaves the query variable unmatched.
        writer.P0("filter")
        c_2.c(ModelAdapter.CouponLocationAdapter, false).H(writer, customScalarAdapters, filter)
    }

    /**
     * Matches the operation name CouponDetail in the query text of c().
     */
    override fun name(): String = "CouponDetail"
}
