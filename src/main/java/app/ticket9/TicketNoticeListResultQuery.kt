/*
 * Describes the TicketNoticeListResult GraphQL query as a GraphqlQuery. The response carries
 * unused and used ticket info, counts of imminent-invalidity and expiring-soon tickets, a ticket
 * key, type fields and QR fields. document, name and id identify the operation, serializeVariables
 * writes the one input variable, and adapter supplies TicketNoticeListAdapter to read the
 * response.
 */
package app.ticket9

import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.Optional
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.TicketNoticeListAdapter
import app.graphql.adapters.GraphQlInputAdapter
import app.ticket.request.TicketNoticeListInput

/**
 * Because the property type is Optional.Present, an instance cannot be built with the input
 * absent.
 */
data class TicketNoticeListResultQuery(val input: Optional.Present<TicketNoticeListInput?>) : GraphqlQuery {
   /**
    * TicketNoticeListInput carries no '!' here, so the variable is nullable, matching the nullable
    * inner type of input.
    */
   override fun document(): String = "query TicketNoticeListResult(${'$'}input: TicketNoticeListInput) { ticketNoticeList(input: ${'$'}input) { procCode unused_ticket_info { status ticket_cd ticket_name ticket_kind_cd limit_at } imminent_invalidity_ticket_size used_ticket_info { status ticket_cd ticket_name ticket_kind_cd limit_at } expiring_soon_ticket_size ticket_key { sale_and_usage_link detail_no } type type_detail qr_flg qr_type } }"
   override fun name(): String = "TicketNoticeListResult"

   /**
    * Returns a constant string that does not depend on input.
    */
   override fun id(): String = "00bf59eee1242cc79a50f403d07c5003e1a00f0217d28ac3179e0e2a49d18291"

   override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
      // The name must precede its value, so this call has to stay before the toJson call.
      writer.name("input");
      // The present value is always written: the input, or an explicit null.
      c_2.d(Adapters.nullable(Adapters.adapterOf(GraphQlInputAdapter.mobileAdapter))).toJson(writer, customScalarAdapters, input)
   }

   override fun adapter(): Adapter<*> = Adapters.adapterOf(TicketNoticeListAdapter)
}
