/*
 * Builds the TicketDetail GraphQL request for a TicketDetailInput2. A client takes name(),
 * operationId() and document() as constants, calls serializeVariables() to write the input
 * variable, and decodes the reply through adapter(). The only state is input.
 */
package app.ticket9

import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.TicketDetailAdapter
import app.graphql.adapters.GraphQlInputAdapter
import app.ticket.request.TicketDetailInput2
import com.apollographql.apollo3.api.json.JsonWriter

data class TicketDetailQuery2 (
    val input: TicketDetailInput2
): GraphqlQuery  {

    override fun adapter(): Adapter<*> {
        return Adapters.wrap(TicketDetailAdapter, false)
    }

    /**
     * A constant, not derived from document() at run time, so changing the query text leaves this
     * id as it is.
     */
    override fun operationId(): String =
        "9d9011c9fb9a7a9da964dfe950a9f065148e972e711caf44181440c1bbc48c05"

    /**
     * The \$ escapes stop Kotlin templating, so the server receives $input. GraphQL requires each
     * spread fragment to be defined and each defined fragment to be used. CompanyFields,
     * ReplaceInfoFields and the ReplaceItemFields it pulls in must therefore stay in step with the
     * fields above.
     */
    override fun document(): String =
        "query TicketDetail(\$input: TicketDetailInput!) { ticketDetail(input: \$input) { procCode msg ticket { cd name type type_detail category { cd } company { ...CompanyFields } purchase_button { text enable } use_type { cd name } amount { id ticket_kind_cd price } hold { ticket_kind_cd num } purchase_limit { total individual { ticket_kind_cd num } dialog_title dialog_message } stock { total { ticket_kind_cd num } remain { ticket_kind_cd num } } image_url { normal thumbnail } is_overseas_sms_auth overview { ...ReplaceInfoFields } use_limit_message { ...ReplaceInfoFields } notice { ...ReplaceInfoFields } benefits { ...ReplaceInfoFields } benefits_detail { ...ReplaceInfoFields } benefits_text { ...ReplaceInfoFields } expire_date privacy_policies { ...ReplaceInfoFields } available_area { ...ReplaceInfoFields } service_detail { ...ReplaceInfoFields } spot_list { name image_url address location { latitude longitude } distance } coupon_list { cd condition_text { ...ReplaceInfoFields } benefits_text { ...ReplaceInfoFields } name image_url { normal thumbnail } company { ...CompanyFields } how_to_use { ...ReplaceInfoFields } notes { ...ReplaceInfoFields } } option_list { cd kind text usage_guide_url } catalog_list { cd ticket_kind image_url { thumbnail } name detail { ...ReplaceInfoFields } use_type { cd name } amount { id ticket_kind_cd price } overview { ...ReplaceInfoFields } notice { ...ReplaceInfoFields } privacy_policies { ...ReplaceInfoFields } available_area { ...ReplaceInfoFields } } campaigns { cd type input_code main_title sub_title campaign_link_label img_url supplement posting_message } external_site_sales_info { url description method dialog_title dialog_message } purchase_completed_message } } }  fragment CompanyFields on Company { cd name nickname }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"

    override fun name(): String {
        return "TicketDetail"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {

        // Writes only the key, so the caller must have opened the variables object. The following
        // write supplies the value.
        writer.name("input")

        // The input value goes through the wrapped input adapter with the same
        // customScalarAdapters the caller passed in.
        Adapters.wrap(GraphQlInputAdapter.ticketDetailInputAdapter, false).write(
            writer,
            customScalarAdapters,
            input
        )

    }

    /**
     * Prints under TicketDetailQuery, without the 2, so log output reads differently from the
     * class name.
     */
    override fun toString(): String = "TicketDetailQuery(input=$input)"

}
