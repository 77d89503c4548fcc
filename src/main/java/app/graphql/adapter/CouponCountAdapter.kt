/*
 * Converts a PurchaseLimit to and from a JSON object with the four keys in RESPONSE_NAMES. write
 * emits them in that fixed order, and read accepts them in any order. Neither method opens or
 * closes the object, so the caller must already have the writer or reader positioned inside it.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Dialog3
import app.ticket9.PurchaseLimit
import app.ticket9.Individual
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CouponCountAdapter : Adapter<PurchaseLimit> {
  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchaseLimit,
  ) {
    writer.name("total")
    Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.total)
    writer.name("set")
    Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.set)
    writer.name("individual")
    Adapters.list(Adapters.obj(TicketKindCountAdapter, false)).toJson(writer, customScalarAdapters,
        value.individual)
    writer.name("dialog")
    Adapters.obj(TitleMessageAdapter3, false).write(writer, customScalarAdapters, value.dialog)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseLimit {
    var total: Int? = null
    var set: Int? = null
    var individual: List<Individual>? = null
    var dialog: Dialog3? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES, so reordering that list means renumbering
      // these branches. A key that appears twice keeps its last value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> total = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        1 -> set = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        2 -> individual = Adapters.list(Adapters.obj(TicketKindCountAdapter, false)).read(reader,
            customScalarAdapters)
        3 -> dialog = Adapters.obj(TitleMessageAdapter3, false).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // total and set may stay null, but individual and dialog are required, and missingField ends
    // the read with an exception. An empty list is non-null and passes, so
    // {"individual":[],"dialog":{…}} gives PurchaseLimit(null, null, [], dialog).
    if (individual == null) {
      missingField(reader, "individual")
    }
    if (dialog == null) {
      missingField(reader, "dialog")
    }
    return PurchaseLimit(total, set, individual, dialog)
  }

  private val RESPONSE_NAMES: List<String> = listOf("total", "set", "individual", "dialog")
}
