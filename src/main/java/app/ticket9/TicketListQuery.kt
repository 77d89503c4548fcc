/*
 * Describes the TicketList query for one TicketListInput. It supplies the query text from c(), a
 * constant hex string from b(), a response adapter built from TicketListAdapter, and d(), which
 * writes the input under the variable name input. Equality and hash depend only on input.
 */
package app.ticket9

import app.bff.param.Adapter
import app.graphql.adapter.TicketListAdapter
import app.graphql.adapters.GraphQlInputAdapter
import app.ticket.request.TicketListInput
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * GraphQL query that loads the ticket list.
 */
class TicketListQuery(
    val input: TicketListInput,
) : e0_2 {

    override fun a(): Adapter<*> {
        return c_2.c(TicketListAdapter, false)
    }

    override fun b(): String {
        return "c38fcc4af90a5bd9a5ba69c10cbe207654eaaec304c97bf5cdda20982772b3d3"
    }

    /**
     * Each rich-text field spreads ReplaceInfoFields, which in turn spreads ReplaceItemFields.
     * Both fragment definitions must stay appended to the string, or the operation refers to
     * undefined fragments.
     */
    override fun c(): String {
        return "query TicketList(\$input: TicketListInput!) { ticketList(input: \$input) { procCode msg ticket_list { cd name type type_detail category { cd } company { cd name nickname } purchase_button { text enable } use_type { cd name } amount { ticket_kind_cd price id } image_url { thumbnail } benefits_text { ...ReplaceInfoFields } overview { ...ReplaceInfoFields } benefits_detail { ...ReplaceInfoFields } expire_date benefits { ...ReplaceInfoFields } available_area { ...ReplaceInfoFields } service_detail { ...ReplaceInfoFields } notice { ...ReplaceInfoFields } external_site_sales_info { description } } } }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"
    }

    /**
     * Writes the name input through P0, then hands writer, scalar adapters and input to the
     * adapter that c_2.c builds from ticketListInputAdapter. The name must match the $input
     * variable declared in c().
     */
    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.P0("input")
        c_2.c(GraphQlInputAdapter.ticketListInputAdapter, false)
            .H(writer, customScalarAdapters, input)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketListQuery) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int = input.hashCode()

    override fun name(): String = "TicketList"

    override fun toString(): String = "TicketListQuery(input=$input)"
}
