/*
 * Converts between a JSON object with the keys total, individual, dialog_title and dialog_message
 * and a PurchaseLimit2 value. w fills one local per key inside a loop driven by reader.G0 and then
 * builds the result. No key is checked for absence, so any key that never appears stays null in
 * the result. H emits the four keys in RESPONSE_NAMES order, each followed by its field value, and
 * sends the individual list through the same nested c_2 chain that w uses.
 */
package app.graphql.adapter

import app.ticket9.PurchaseLimit2
import app.ticket9.IndividualTicket
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConfirmationDialogAdapter : a_2<PurchaseLimit2> {
  /**
   * The when branches in w use the positions of these names, so reordering or inserting a name
   * means renumbering those branches.
   */
  val RESPONSE_NAMES = listOf("total", "individual", "dialog_title", "dialog_message")

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseLimit2 {
    var total: Int? = null
    var individual: List<IndividualTicket?>? = null
    var dialogTitle: String? = null
    var dialogMessage: String? = null

    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> total = c_2.h.w(reader, customScalarAdapters)
        // Each element goes through TicketKindNumAdapter2 inside the same c_2 wrapping that H
        // uses, so the two chains must change together.
        1 -> individual = c_2.b(c_2.a(c_2.b(c_2.c(TicketKindNumAdapter2, false)))).w(reader, customScalarAdapters) as List<IndividualTicket?>?
        2 -> dialogTitle = c_2.f.w(reader, customScalarAdapters)
        3 -> dialogMessage = c_2.f.w(reader, customScalarAdapters)
        else -> break
      }
    }

    return PurchaseLimit2(
      total = total,
      individual = individual,
      dialogTitle = dialogTitle,
      dialogMessage = dialogMessage
    )
  }

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseLimit2) {
    writer.P0("total")
    c_2.h.H(writer, customScalarAdapters, value.total)

    writer.P0("individual")
    c_2.b(c_2.a(c_2.b(c_2.c(TicketKindNumAdapter2, false)))).H(writer, customScalarAdapters, value.individual)

    writer.P0("dialog_title")
    c_2.f.H(writer, customScalarAdapters, value.dialogTitle)

    writer.P0("dialog_message")
    c_2.f.H(writer, customScalarAdapters, value.dialogMessage)
  }
}
