/*
 * Maps TicketList to and from a JSON object of nine fields, several of them nested. category goes
 * through CdAdapter, company through TypeAdapter.ADAPTER_1 and image_url through
 * ImageUrlsAdapter4. use_type is a list of CodeNameAdapter items, amount a list of
 * TicketKindPriceAdapter items and benefits_text a list of TypeAdapter.ADAPTER_0 items. H and w
 * build the same adapter chain for each field, so the two sides match only while both are edited
 * together.
 */
package app.graphql.adapter

import app.ticket9.Category2
import app.ticket9.CompanyInfo2
import app.ticket9.ImageUrl3
import app.ticket9.TicketList
import app.ticket9.UseType5
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.AmountInfo
import app.ticket9.UseTypeSummary2
import app.ticket9.BenefitsText

object TicketProductAdapter : a_2<TicketList> {
  // Field names; the reader reports the index of the name it finds.
  val keys = listOf("cd", "name", "type", "category", "company", "use_type", "amount", "image_url",
      "benefits_text")

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketList) {
    writer.P0("cd")
    c_2.b.H(writer, customScalarAdapters, value.cd)
    writer.P0("name")
    c_2.f.H(writer, customScalarAdapters, value.name)
    writer.P0("type")
    c_2.b.H(writer, customScalarAdapters, value.type)
    writer.P0("category")
    c_2.c(CdAdapter, false).H(writer, customScalarAdapters, value.category)
    writer.P0("company")
    // The company and benefits_text chains pass true to c_2.c, and every other nested adapter
    // passes false; the same flag appears at the matching index in w.
    c_2.b(c_2.c(TypeAdapter.ADAPTER_1, true)).H(writer,
        customScalarAdapters, value.company)
    writer.P0("use_type")
    // use_type, amount and benefits_text share one nesting, c_2.b(c_2.a(c_2.b(c_2.c(...)))),
    // matching locals of type List<X?>? in which both the list and each item may be null.
    c_2.b(c_2.a(c_2.b(c_2.c(CodeNameAdapter, false))))
        .H(writer, customScalarAdapters, value.useType)
    writer.P0("amount")
    c_2.b(c_2.a(c_2.b(c_2.c(TicketKindPriceAdapter,
        false)))).H(writer, customScalarAdapters, value.amount)
    writer.P0("image_url")
    c_2.b(c_2.c(ImageUrlsAdapter4, false)).H(writer,
        customScalarAdapters, value.imageUrl)
    writer.P0("benefits_text")
    c_2.b(c_2.a(c_2.b(c_2.c(TypeAdapter.ADAPTER_0,
        true)))).H(writer, customScalarAdapters, value.benefitsText)
  }

  /**
   * Example: an object carrying only cd, type and category yields a TicketList with those three
   * set and the other six fields null, while dropping category instead throws through
   * missingField.
   */
  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketList {
    var cd: Int? = null
    var name: String? = null
    var type: Int? = null
    var category: Category2? = null
    var company: CompanyInfo2? = null
    var useType: List<UseTypeSummary2?>? = null
    var amount: List<AmountInfo?>? = null
    var imageUrl: ImageUrl3? = null
    var benefitsText: List<BenefitsText?>? = null
    while (true) {
      // Indexes follow keys: 3 is category, 4 is company and 8 is benefits_text, and repeated keys
      // overwrite, so the last value wins.
      when (reader.G0(keys)) {
        0 -> cd = c_2.b.w(reader, customScalarAdapters)
        1 -> name = c_2.f.w(reader, customScalarAdapters)
        2 -> type = c_2.b.w(reader, customScalarAdapters)
        3 -> category = c_2.c(CdAdapter, false).w(reader, customScalarAdapters)
        4 -> company = c_2.b(c_2.c(TypeAdapter.ADAPTER_1,
            true)).w(reader, customScalarAdapters)
        5 -> useType = c_2.b(c_2.a(c_2.b(c_2.c(CodeNameAdapter,
            false)))).w(reader, customScalarAdapters)
        6 -> amount = c_2.b(c_2.a(c_2.b(c_2.c(TicketKindPriceAdapter,
            false)))).w(reader, customScalarAdapters)
        7 -> imageUrl = c_2.b(c_2.c(ImageUrlsAdapter4,
            false)).w(reader, customScalarAdapters)
        8 -> benefitsText = c_2.b(c_2.a(c_2.b(c_2.c(TypeAdapter.ADAPTER_0,
            true)))).w(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only cd, type and category fall back to missingField(reader, name). The rest stay null when
    // missing.
    return TicketList(
        cd = cd ?: missingField(reader, "cd"),
        name = name,
        type = type ?: missingField(reader, "type"),
        category = category ?: missingField(reader, "category"),
        company = company,
        useType = useType,
        amount = amount,
        imageUrl = imageUrl,
        benefitsText = benefitsText,)
  }
}
