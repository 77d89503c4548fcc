/*
 * Describes the TicketPurchaseDetail query for one TicketPurchaseDetailInput. It supplies the
 * query text from c(), a constant hex string from b(), a response adapter built from
 * TicketPurchaseAdapter, and d(), which writes the input under the variable name input.
 */
package app.ticket9

import app.bff.param.Adapter
import app.graphql.adapter.TicketPurchaseAdapter
import app.graphql.adapters.GraphQlInputAdapter
import app.ticket.request.TicketPurchaseDetailInput
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * GraphQL query that loads the detail of a purchased ticket.
 */
class TicketPurchaseDetailQuery(
    val input: TicketPurchaseDetailInput,
) : e0_2 {

    override fun a(): Adapter<*> {
        return c_2.c(TicketPurchaseAdapter, false)
    }

    override fun b(): String {
        return "5a1de8f6d4dea460f705dd8f5d156b75f211df599b6bb36a5eb25274a0538ea7"
    }

    /**
     * Three fragments follow the operation: CompanyFields for company, ReplaceInfoFields for
     * benefits_text and option names, and ReplaceItemFields inside it. Each fragment must remain
     * defined here for its spread to resolve. The selection also covers settlement_info,
     * refund_info with holders and buttons, and is_renewable.
     */
    override fun c(): String {
        return "query TicketPurchaseDetail(\$input: TicketPurchaseDetailInput!) { ticketPurchaseDetail(input: \$input) { procCode msg ticket { cd name company { ...CompanyFields } use_type { cd name } price { id ticket_kind_cd num } image_url { normal thumbnail } settlement_info { status purchase_datetime expire_limit_at payment_means_code method total_amount_display total_amount cancel_fee refund_amount discount_amount discount_type detail_list { ticket_kind_cd amount num } } benefits_text { ...ReplaceInfoFields } option_list { cd kind name { ...ReplaceInfoFields } insurance_target_list { usage_kind_name last_name first_name } } refund_button { text enable } refund_info { title text note type holders { label own_key { sale_and_usage_link detail_no } } confirm_button { text } cancel_button { text } } is_renewable } } }  fragment CompanyFields on Company { cd name nickname }  fragment ReplaceItemFields on ReplaceItem { link url dialog bold textColor backgroundColor }  fragment ReplaceInfoFields on ReplaceInfo { text replaceList { ...ReplaceItemFields } }"
    }

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The key written must match the $input variable in c(). The value is then encoded by the
        // adapter that c_2.c builds from GraphQlInputAdapter.receiptNoAdapter.
        writer.P0("input")
        c_2.c(GraphQlInputAdapter.receiptNoAdapter, false)
            .H(writer, customScalarAdapters, input)
    }

    /**
     * Only input decides equality, hash and toString, so any two queries built from equal inputs
     * are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketPurchaseDetailQuery) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int = input.hashCode()

    override fun name(): String = "TicketPurchaseDetail"

    override fun toString(): String = "TicketPurchaseDetailQuery(input=$input)"
}
