/*
 * Builds the ReceiveChangeDeviceTicket GraphQL operation around one
 * ReceiveChangeDeviceTicketInput. name, b and c return constants, and a wraps
 * ReceiveChangeDeviceTicketAdapter through c_2.c. d is the only member that reads input: it passes
 * "input" to writer.P0, then hands input to a second adapter obtained from c_2.c.
 */
package app.ticket9

import app.bff.param.Adapter
import app.graphql.adapter.ReceiveChangeDeviceTicketAdapter
import app.ticket.request.ReceiveChangeDeviceTicketInput
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

data class ReceiveChangeDeviceTicketQuery(
    val input: ReceiveChangeDeviceTicketInput,
) : e0_2 {
    override fun name(): String = "ReceiveChangeDeviceTicket"

    override fun b(): String =
        "84788e532eff35dba4793eca983b49dddde35f83402f00274438fba967df2163"

    /**
     * Selects procCode, msg and three lists: change-device tickets, commuter pass usages and
     * purchased commuter passes. All three fragments follow the operation because the selections
     * spread MyTicketInfoKeyFields and ReplaceInfoFields, and ReplaceInfoFields spreads
     * ReplaceItemFields; GraphQL rejects a document that uses an undefined fragment. Without the
     * backslash before each $input, Kotlin would splice this class's input property into the text
     * instead of leaving the GraphQL variable.
     */
    override fun c(): String =
        "query ReceiveChangeDeviceTicket(\$input: ReceiveChangeDeviceTicketInput!) { receiveChangeDeviceTicket(input: \$input) { procCode msg change_device_ticket_list { cd name type type_detail hold { ticket_kind_cd ticket_kind_name num } image_url { thumbnail } expire_date { value date_format disp_formats method } ticket_key { ...MyTicketInfoKeyFields } benefits_text { ...ReplaceInfoFields } } change_device_commuter_pass_usages_list { ticket_key { ...MyTicketInfoKeyFields } commuter_pass_cd application_id commuter_pass_name passenger_type usage_purpose discount valid_period image_url expire_date { value date_format disp_formats method } is_renewable } change_device_commuter_pass_purchased_list { ticket_key { ...MyTicketInfoKeyFields } application_id commuter_pass_cd commuter_pass_name passenger_type usage_purpose valid_period valid_at image_url usage_button { text } purchase_details { purchase_date status total_amount receipt_no type } purchase_detail_button { text } } } }  fragment MyTicketInfoKeyFields on MyTicketInfoTicketKey { sale_and_usage_link detail_no }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"

    override fun a(): Adapter<*> =
        c_2.c(ReceiveChangeDeviceTicketAdapter, false)

    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.P0("input")
        c_2.c(app.graphql.adapters.ModelAdapter.MobileIdAdapter, false)
            .H(writer, customScalarAdapters, input)
    }
}
