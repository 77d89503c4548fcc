/*
 * Packages a TicketUsageHistoryDetail GraphQL request: fixed query text, a fixed operation id, a
 * response adapter and one input variable. serializeVariables writes input under the key input,
 * and every other method returns a constant, so equality and the hash rest on input alone. The
 * query asks for the ticket's own data, forced-stop details and parent QR usage histories. It also
 * asks for a unified list whose entries nest child QR histories.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.TicketUsageHistoryAdapter2
import app.graphql.adapters.GraphQlInputAdapter
import app.ticket.request.TicketUsageHistoryDetailInput
import com.apollographql.apollo3.api.json.JsonWriter

class TicketUsageHistoryDetailQuery(
    val input: TicketUsageHistoryDetailInput,
) : GraphqlQuery {
    override fun adapter(): Adapter<*> {
        return Adapters.wrap(TicketUsageHistoryAdapter2, false)
    }

    override fun operationId(): String {
        return "3e88d74c74f7e371c60186b38f312c336070795e95aead1eb5a3a5c7a0b682be"
    }

    override fun document(): String {
        // Four fragments are appended. CompanyFields, TicketKeyFields and ReplaceInfoFields are
        // spread in the query, and ReplaceItemFields is spread inside ReplaceInfoFields, so
        // dropping any definition makes the document invalid. TicketKeyFields is spread at five
        // places: ticket, force-stop tickets, parent histories, unified entries and child
        // histories. A change to it therefore alters every one of those key objects in the reply.
        return "query TicketUsageHistoryDetail(\$input: TicketUsageHistoryDetailInput!) { ticketUsageHistoryDetail(input: \$input) { procCode msg ticket { cd name image_url { normal thumbnail } company { ...CompanyFields } qr_type used { ticket_kind_cd num ticket_kind_name } valid_at valid_end_limit_at usage_status_cd usage_status_name ticket_key { ...TicketKeyFields } benefits_text { ...ReplaceInfoFields } force_stop_info { force_stop_message force_stop_tickets { force_stop_at ticket_kind_cd num ticket_kind_name ticket_keys { ...TicketKeyFields } } } parent_qr_usage_histories { status ticket_num ticket_name abt_ticket_id usage_kind usage_history { used_date used_location used_action used_action_name } ticket_key { ...TicketKeyFields } } ticket_usage_history_unified_list { type cd name valid_at valid_end_limit_at facility_name shop_name used { ticket_kind_cd num ticket_kind_name } ticket_key { ...TicketKeyFields } qr_type company_cd usage_status_cd usage_status_name image_url { normal thumbnail } child_qr_usage_histories { status ticket_name usage_history { ticket_num abt_ticket_id usage_kind usage_history { used_date used_location used_action used_action_name } ticket_key { ...TicketKeyFields } } } } } } }  fragment CompanyFields on Company { cd name nickname }  fragment TicketKeyFields on TicketKey { sale_and_usage_link detail_no }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The key must equal the $input name declared in document(). The value is written right
        // after the name, because the JSON writer expects a value to follow each name.
        writer.name("input")
        Adapters.wrap(GraphQlInputAdapter.usingTicketDetailAdapter, false)
            .toJson(writer, customScalarAdapters, input)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketUsageHistoryDetailQuery) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    /**
     * Returns the operation name exactly as it is spelled after the query keyword in document().
     */
    override fun name(): String {
        return "TicketUsageHistoryDetail"
    }

    override fun toString(): String {
        return "TicketUsageHistoryDetailQuery(input=$input)"
    }
}
