/*
 * Builds the TicketSalesConditions GraphQL operation around one TicketSalesConditionsInput. name,
 * b and c return constants, and a wraps TicketSalesConditionsAdapter through c_2.c. d passes
 * "input" to writer.P0, then hands input to GraphQlInputAdapter.ticketCdAdapter.
 */
package app.ticket9

import app.bff.param.Adapter
import app.graphql.adapter.TicketSalesConditionsAdapter
import request.TicketSalesConditionsInput
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

data class TicketSalesConditionsQuery(
    val input: TicketSalesConditionsInput,
) : e0_2 {
    override fun name(): String = "TicketSalesConditions"

    override fun b(): String =
        "f339eb720580748c8a6169aa42bf555397e801458c2e5c56fd69b2791579a4ec"

    /**
     * Selects one ticket with purchase limits, stock, buttons, amounts, benefits and insurance. No
     * fragments are defined, so each replaceList selection is written inline. The insurance name
     * and supplement ask only for link, url, dialog and bold, while benefits also asks for
     * textColor and backgroundColor. The backslash before $input keeps Kotlin from treating it as
     * a template, so the text holds the literal GraphQL variable.
     */
    override fun c(): String =
        "query TicketSalesConditions(\$input: TicketSalesConditionsInput!) { ticketSalesConditions(input: \$input) { procCode msg ticket { cd purchase_limit { total set individual { ticket_kind_cd num } dialog { title message } } additional_purchase { dialog { title message } } payment_detail_message incidentals hold { ticket_kind_cd num } stock { ticket_kind_cd num } purchase_button { text enable } use_type { cd name } amount { id ticket_kind_cd price } benefits { text replaceList { link url dialog bold textColor backgroundColor } } expire_date insurance { option_cd name { text replaceList { link url dialog bold } } agency { cd name nickname } supplement { text replaceList { link url dialog bold } } } pre_purchase_notes { title message } } } }"

    override fun a(): Adapter<*> =
        c_2.c(TicketSalesConditionsAdapter, false)

    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.P0("input")
        c_2.c(app.graphql.adapters.GraphQlInputAdapter.ticketCdAdapter, false)
            .H(writer, customScalarAdapters, input)
    }
}
