/*
 * Converts a CatalogList2 to and from JSON with eleven keys, from "cd" to "available_area". Simple
 * values use the int and string adapters, while nested parts are delegated: ThumbnailAdapter2 for
 * "image_url", CdNameAdapter3 for "use_type", TicketPriceAdapter2 for "amount", and several
 * VariantAdapter entries for "detail", "overview", "notice", "privacy_policies" and
 * "available_area". read requires only "cd", "ticket_kind", "name" and "detail", and it returns
 * from inside its loop once the field scan ends.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.AvailableArea1
import app.ticket9.CatalogList2
import app.ticket9.Detail
import app.ticket9.Image2
import com.apollographql.apollo3.api.missingField
import util.writeField
import app.ticket9.Amount3
import app.ticket9.UseType1

object TicketDetailAdapter2 : Adapter<CatalogList2> {
  /**
   * Positions in this list must match the when branches in read, from 0 for "cd" up to 10 for
   * "available_area".
   */
  val RESPONSE_NAMES = listOf("cd", "ticket_kind", "image_url", "name", "detail", "use_type", "amount", "overview", "notice", "privacy_policies", "available_area")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CatalogList2) {
    // Among the first three keys only "cd" gets an explicit writer.name. "ticket_kind" and
    // "image_url" are passed to writeField, so their keys in the output depend on that helper.
    writer.name("cd")
    (Adapters.intAdapter).writeField(value.cd, writer, customScalarAdapters, "ticket_kind")
    (Adapters.intAdapter).writeField(value.ticketKind, writer, customScalarAdapters, "image_url")
    (Adapters.nullable(Adapters.objectAdapter(ThumbnailAdapter2, false))).write(writer, customScalarAdapters, value.imageUrl)
    writer.name("name")
    (Adapters.stringAdapter).write(writer, customScalarAdapters, value.name)
    writer.name("detail")
    (Adapters.objectAdapter(VariantAdapter.ADAPTER_13, true)).write(writer, customScalarAdapters, value.detail)
    writer.name("use_type")
    (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(CdNameAdapter3, false))))).write(writer, customScalarAdapters, value.useType)
    writer.name("amount")
    (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(TicketPriceAdapter2, false))))).write(writer, customScalarAdapters, value.amount)
    writer.name("overview")
    (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(VariantAdapter.ADAPTER_18, true))))).write(writer, customScalarAdapters, value.overview)
    writer.name("notice")
    (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(VariantAdapter.ADAPTER_16, true))))).write(writer, customScalarAdapters, value.notice)
    writer.name("privacy_policies")
    (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(VariantAdapter.ADAPTER_20, true))))).write(writer, customScalarAdapters, value.privacyPolicies)
    writer.name("available_area")
    (Adapters.nullable(Adapters.objectAdapter(VariantAdapter.ADAPTER_4, true))).write(writer, customScalarAdapters, value.availableArea)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogList2 {
    var cd: Int? = null
    var ticketKind: Int? = null
    var imageUrl: Image2? = null
    var name: String? = null
    var detail: Detail? = null
    var useType: List<UseType1?>? = null
    var amount: List<Amount3?>? = null
    // overview, notice and privacyPolicies are held as List<Any?>?, and the elements from their
    // VariantAdapter entries are stored without any cast.
    var overview: List<Any?>? = null
    var notice: List<Any?>? = null
    var privacyPolicies: List<Any?>? = null
    var availableArea: AvailableArea1? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cd = (Adapters.intAdapter).read(reader, customScalarAdapters)
        1 -> ticketKind = (Adapters.intAdapter).read(reader, customScalarAdapters)
        2 -> imageUrl = (Adapters.nullable(Adapters.objectAdapter(ThumbnailAdapter2, false))).read(reader, customScalarAdapters)
        3 -> name = (Adapters.stringAdapter).read(reader, customScalarAdapters)
        // The cast to Detail throws ClassCastException if VariantAdapter.ADAPTER_13 yields another
        // type.
        4 -> detail = (Adapters.objectAdapter(VariantAdapter.ADAPTER_13, true)).read(reader, customScalarAdapters) as Detail
        5 -> useType = (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(CdNameAdapter3, false))))).read(reader, customScalarAdapters)
        6 -> amount = (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(TicketPriceAdapter2, false))))).read(reader, customScalarAdapters)
        7 -> overview = (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(VariantAdapter.ADAPTER_18, true))))).read(reader, customScalarAdapters)
        8 -> notice = (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(VariantAdapter.ADAPTER_16, true))))).read(reader, customScalarAdapters)
        9 -> privacyPolicies = (Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(VariantAdapter.ADAPTER_20, true))))).read(reader, customScalarAdapters)
        10 -> availableArea = (Adapters.nullable(Adapters.objectAdapter(VariantAdapter.ADAPTER_4, true))).read(reader, customScalarAdapters) as AvailableArea1?
        else -> {
          if (cd == null) {
            missingField(reader, "cd")
          }

          if (ticketKind == null) {
            missingField(reader, "ticket_kind")
          }

          if (name == null) {
            missingField(reader, "name")
          }

          if (detail == null) {
            missingField(reader, "detail")
          }

          // missingField returns Nothing, so the four checked values are smart-cast to non-null
          // here; the other seven may still be null.
          return CatalogList2(
            cd = cd,
            ticketKind = ticketKind,
            imageUrl = imageUrl,
            name = name,
            detail = detail,
            useType = useType,
            amount = amount,
            overview = overview,
            notice = notice,
            privacyPolicies = privacyPolicies,
            availableArea = availableArea,
          )
        }
      }
    }
  }
}
