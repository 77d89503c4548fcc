/*
 * Builds the TicketUsageHistory GraphQL operation around one TicketUsageHistoryInput. name, b and
 * c return constants, and a wraps TicketUsageHistoryAdapter via c_2.c. d passes "input" to
 * writer.P0, then hands input to GraphQlInputAdapter.usageHistoryAdapter.
 */
package app.ticket9

import app.bff.param.Adapter
import app.graphql.adapter.TicketUsageHistoryAdapter
import app.ticket.request.TicketUsageHistoryInput
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

data class TicketUsageHistoryQuery(
    val input: TicketUsageHistoryInput,
) : e0_2 {
    override fun name(): String = "TicketUsageHistory"

    override fun b(): String =
        "1212c1a73714381ea2622b356d8bbbde21505af3d62e3b8436c68ccb171773a5"

    /**
     * Selects procCode, msg and a ticket list with usage status, used counts, ticket keys and
     * force-stop details. benefits_text spreads ReplaceInfoFields, which in turn spreads
     * ReplaceItemFields, so both fragments must follow the operation. ticket_key is selected
     * inline, so MyTicketInfoKeyFields is not defined here.
     */
    override fun c(): String =
        "query TicketUsageHistory(\$input: TicketUsageHistoryInput!) { ticketUsageHistory(input: \$input) { procCode msg ticket_list { cd application_id name use_type { cd name } used { ticket_kind_cd num ticket_kind_name } use_datetime usage_status_cd usage_status_name ticket_key { sale_and_usage_link detail_no } benefits_text { ...ReplaceInfoFields } force_stop_info { force_stop_message force_stop_tickets { force_stop_at ticket_kind_cd num ticket_kind_name } } } } }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"

    override fun a(): Adapter<*> =
        c_2.c(TicketUsageHistoryAdapter, false)

    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.P0("input")
        c_2.c(app.graphql.adapters.GraphQlInputAdapter.usageHistoryAdapter, false)
            .H(writer, customScalarAdapters, input)
    }
}
