/*
 * Describes the TicketTermsOfUse GraphQL query through the GraphqlQuery methods. Callers get its
 * name, a fixed id, the query text and the adapter for the response. The single input value is
 * written as the query's variables. The only state is input, and it is read only when variables
 * are serialized.
 */
package app.ticket9

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.adapterOf
import app.bff.param.Adapter
import app.graphql.adapter.TermsWrapperAdapter
import app.graphql.adapters.GraphQlInputAdapter
import request.TicketTermsOfUseInput

/**
 * 利用規約表示
 */
data class TicketTermsOfUseQuery(
    val input: TicketTermsOfUseInput
) : GraphqlQuery {

    /**
     * The id is a constant string and is not derived from the text that document() returns.
     */
    @Suppress("ktlint:standard:chain-wrapping")
    override fun id(): String =
        "5c0623e4435c4bfe24b961abc781553704c22114e245eca67eed21fb7edfb30a"

    override fun name(): String =
        "TicketTermsOfUse"

    /**
     * The response is read through TermsWrapperAdapter.
     */
    override fun adapter(): Adapter<*> =
        TermsWrapperAdapter.adapterOf(false)

    /**
     * The $input variable is declared non-null, and \$ stops Kotlin from interpolating it. Both
     * fragment definitions are appended because produce_ticket and benefits spread
     * ReplaceInfoFields, which in turn spreads ReplaceItemFields.
     */
    override fun document(): String =
        "query TicketTermsOfUse(\$input: TicketTermsOfUseInput!) { ticketTermsOfUse(input: \$input) { procCode msg ticket { cd qr_flg number_unselectable_flag description { title message caution } usage_button { text enable } cancel_button { text } next_button { text } usage_button_bubble_message pre_scan_qr_popup { qr_scan_button { text } cancel_button { text } qr_scan_button_bubble_message produce_ticket { ...ReplaceInfoFields } ticket_name image_url { normal thumbnail } } use_type { cd name } hold { ticket_kind_cd num ticket_key { sale_and_usage_link detail_no } usage_extends { ticket_kind_cd number } } benefits { ...ReplaceInfoFields } option_list { cd kind text usage_guide_url } } } }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The JSON field name has to be written before its value, so this call comes before
        // serialize.
        writer.name("input")
        // The input is written as the value of "input" using ticketCdAltAdapter.
        GraphQlInputAdapter.ticketCdAltAdapter.adapterOf(false)
            .serialize(writer, customScalarAdapters, input)
    }
}
