/*
 * Builds the UsingTicketDetail GraphQL request for a UsingTicketDetailInput. Callers read the
 * fixed name(), operationId() and document(), write the variables with serializeVariables(), then
 * decode the reply with adapter(). With no toString override, the data class default prints the
 * input.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.UsingTicketDetailAdapter
import app.graphql.adapters.GraphQlInputAdapter
import app.ticket.request.UsingTicketDetailInput
import com.apollographql.apollo3.api.json.JsonWriter

data class UsingTicketDetailQuery (
    val input: UsingTicketDetailInput
) : GraphqlQuery {

    override fun adapter(): Adapter<*> {
        return Adapters.wrap(UsingTicketDetailAdapter, false)
    }

    /**
     * Kept as a constant and not computed from document(), so editing either one leaves the other
     * untouched.
     */
    override fun operationId(): String =
        "bbfe515bf99f951cf6d489aa03ab485ab06658f94eab6571126dceda94dafde5"

    /**
     * The \$ escapes keep $input literal. TicketKeyFields is spread in two places,
     * ticket.ticket_key and usage_history_info.ticket_key, while catalog_list.ticket_key lists the
     * same two fields inline. Every spread fragment must be defined below and every defined one
     * used, or the server rejects the document.
     */
    override fun document(): String =
        "query UsingTicketDetail(\$input: UsingTicketDetailInput!) { usingTicketDetail(input: \$input) { procCode msg ticket { cd application_id company { ...CompanyFields } type type_detail qr_flg qr_type name available_number { cd name num } image_url { normal thumbnail } image_background_color produce_ticket { ...ReplaceInfoFields } expire_date { value date_format disp_formats method } available_area { ...ReplaceInfoFields } service_detail { ...ReplaceInfoFields } notice { ...ReplaceInfoFields } about_this_pass { ...ReplaceInfoFields } purchase_info { ...ReplaceInfoFields } usage_info { ...ReplaceInfoFields } refund_info { ...ReplaceInfoFields } privacy_policies { ...ReplaceInfoFields } show_used_watermark facility_usage_info { usage_date facility_name shop_name } coupon_list { cd set_no coupon_set_no_list usage_kind status name image_url { normal thumbnail } use_button { text enable } } spot_list { name image_url distance location { latitude longitude } } catalog_list { cd status qr_flg qr_type pre_scan_qr_popup { qr_scan_button { text } cancel_button { text } qr_scan_button_bubble_message produce_ticket { ...ReplaceInfoFields } ticket_name image_url { normal thumbnail } } ticket_key { sale_and_usage_link detail_no } name image_url { normal thumbnail } usage_notes { title message } use_button { text enable } } ticket_key { ...TicketKeyFields } usage_history_info { valid_at valid_end_limit_at ticket_key { ...TicketKeyFields } } qr_ticket_infos { ticket_num ticket_kind_name status abt_ticket_id last_used_date entry_exit_status entry_exit_status_name } } } }  fragment CompanyFields on Company { cd name nickname }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }  fragment TicketKeyFields on TicketKey { sale_and_usage_link detail_no }"

    override fun name(): String {
        return "UsingTicketDetail"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {

        // Only the key is written, so the variables object must already be open. The next write
        // gives the value.
        writer.name("input")

        // Writes input through the wrapped adapter, passing the caller's customScalarAdapters
        // unchanged.
        Adapters.wrap(
            GraphQlInputAdapter.usageHistoryDetailAdapter,
            false
        ).write(
            writer,
            customScalarAdapters,
            input
        )

    }

}
