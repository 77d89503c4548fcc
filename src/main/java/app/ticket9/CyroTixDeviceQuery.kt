/*
 * Describes the CyroTixDevice GraphQL query for the GraphqlQuery contract by supplying the
 * operation name, a fixed operation id, the full query text and the adapter that reads the
 * response. When variables are serialized, the single CyroTixDeviceInput is written as the input
 * variable.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.graphql.adapter.CyroTixDeviceAdapter
import app.graphql.adapters.GraphQlInputAdapter.Companion.mobileIdAdapter
import app.ticket.request.CyroTixDeviceInput
import com.apollographql.apollo3.api.json.JsonWriter

data class CyroTixDeviceQuery(
    val input: CyroTixDeviceInput
) : GraphqlQuery {
    override fun name() = "CyroTixDevice"
    override fun adapter() = Adapters.adapterOf(CyroTixDeviceAdapter, false)
    override fun operationId() = "0b4788774321fa849ab035d39e1d53a3370b8724e5aedef1e9431b09ed532035"
    /**
     * The backslash before each dollar sign stops Kotlin string templates, so the text keeps a
     * literal $input that matches the key written in serializeVariables. Both fragment definitions
     * are appended because the query spreads ReplaceInfoFields, which in turn spreads
     * ReplaceItemFields. The leading spaces keep the joined pieces apart.
     */
    override fun document() = "query CyroTixDevice(\$input: CyroTixDeviceInput!) { cyroTixDevice(input: \$input) { procCode msg status change_device_ticket_list { cd name type type_detail hold { ticket_kind_cd ticket_kind_name num } image_url { thumbnail } expire_date { value date_format disp_formats method } ticket_key { sale_and_usage_link detail_no } benefits_text { ...ReplaceInfoFields } } change_device_commuter_pass_usages_list { ticket_key { sale_and_usage_link detail_no } commuter_pass_cd application_id commuter_pass_name passenger_type usage_purpose discount valid_period image_url expire_date { value date_format disp_formats method } is_renewable } change_device_commuter_pass_purchased_list { ticket_key { sale_and_usage_link detail_no } application_id commuter_pass_cd commuter_pass_name passenger_type usage_purpose valid_period valid_at image_url usage_button { text } purchase_details { purchase_date status total_amount receipt_no type } purchase_detail_button { text } } error_type error_msg } } " +
            " fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor } " +
            " fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key is written first, and the serialized input object then becomes its value.
        writer.name("input")
        Adapters.adapterOf(mobileIdAdapter, false).toJson(writer, customScalarAdapters, input)
    }
}
