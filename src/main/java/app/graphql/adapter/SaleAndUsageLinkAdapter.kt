/*
 * Maps TicketLink to and from a JSON object with two Int fields, sale_and_usage_link and
 * detail_no, both required when read. w passes them to the TicketLink constructor by position, so
 * saleAndUsageLink must stay its first parameter and detailNo its second.
 */
package app.graphql.adapter

import app.ticket9.TicketLink
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object SaleAndUsageLinkAdapter : a_2<TicketLink> {
  // Field names; the reader reports the index of the name it finds.
  val keys = listOf("sale_and_usage_link", "detail_no")

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketLink) {
    writer.P0("sale_and_usage_link")
    // Both values go through c_2.b on write and on read, so keep the two sides matching.
    c_2.b.H(writer, customScalarAdapters, value.saleAndUsageLink)
    writer.P0("detail_no")
    c_2.b.H(writer, customScalarAdapters, value.detailNo)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketLink {
    var saleAndUsageLink: Int? = null
    var detailNo: Int? = null
    while (true) {
      // Index 0 is sale_and_usage_link and 1 is detail_no, following the order of keys.
      when (reader.G0(keys)) {
        0 -> saleAndUsageLink = c_2.b.w(reader, customScalarAdapters)
        1 -> detailNo = c_2.b.w(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields have a fallback: a missing one is replaced by missingField(reader, name).
    return TicketLink(
        saleAndUsageLink ?: missingField(reader, "sale_and_usage_link"),
        detailNo ?: missingField(reader, "detail_no"),)
  }
}
