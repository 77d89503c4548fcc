/*
 * Converts an AppDetail, a set of twelve text labels, to and from a JSON object. write emits every
 * key in RESPONSE_NAMES order, writing null for absent optional labels, and expects the caller to
 * have opened the object. read accepts the keys in any order, keeps the last value for a repeated
 * key, and stops on the first index outside the list. Five keys are required, and read rejects the
 * object if any of them is missing. The other seven may be missing and stay null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.AppDetail
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageLabelsAdapter : Adapter<AppDetail> {
  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppDetail,
  ) {
    writer.name("title")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.title)
    writer.name("message_available")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.messageAvailable)
    writer.name("message_how_to_use")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.messageHowToUse)
    writer.name("button_label_usable")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.buttonLabelUsable)
    writer.name("button_label_used")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.buttonLabelUsed)
    writer.name("button_label_unavailable")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.buttonLabelUnavailable)
    writer.name("button_label_qr")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.buttonLabelQr)
    writer.name("button_label_stock_available")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters,
        value.buttonLabelStockAvailable)
    writer.name("button_label_stock_low")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.buttonLabelStockLow)
    writer.name("button_label_stock_finished")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters,
        value.buttonLabelStockFinished)
    writer.name("dialog_title_limit")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dialogTitleLimit)
    writer.name("dialog_message_limit")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dialogMessageLimit)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppDetail {
    var title: String? = null
    var messageAvailable: String? = null
    var messageHowToUse: String? = null
    var buttonLabelUsable: String? = null
    var buttonLabelUsed: String? = null
    var buttonLabelUnavailable: String? = null
    var buttonLabelQr: String? = null
    var buttonLabelStockAvailable: String? = null
    var buttonLabelStockLow: String? = null
    var buttonLabelStockFinished: String? = null
    var dialogTitleLimit: String? = null
    var dialogMessageLimit: String? = null
    while (true) {
      // Indexes 0 to 11 follow RESPONSE_NAMES one for one. Inserting a key in the list shifts
      // every later branch number.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        1 -> messageAvailable = Adapters.stringAdapter.read(reader, customScalarAdapters)
        2 -> messageHowToUse = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        3 -> buttonLabelUsable = Adapters.stringAdapter.read(reader, customScalarAdapters)
        4 -> buttonLabelUsed = Adapters.stringAdapter.read(reader, customScalarAdapters)
        5 -> buttonLabelUnavailable = Adapters.stringAdapter.read(reader, customScalarAdapters)
        6 -> buttonLabelQr = Adapters.stringAdapter.read(reader, customScalarAdapters)
        7 -> buttonLabelStockAvailable = Adapters.nullableStringAdapter.read(reader,
            customScalarAdapters)
        8 -> buttonLabelStockLow = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        9 -> buttonLabelStockFinished = Adapters.nullableStringAdapter.read(reader,
            customScalarAdapters)
        10 -> dialogTitleLimit = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        11 -> dialogMessageLimit = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // The required keys are message_available and the four button labels usable, used, unavailable
    // and qr. missingField throws on the first one still null, in this order. For example, an
    // object with only title and message_available fails naming "button_label_usable".
    if (messageAvailable == null) {
      missingField(reader, "message_available")
    }
    if (buttonLabelUsable == null) {
      missingField(reader, "button_label_usable")
    }
    if (buttonLabelUsed == null) {
      missingField(reader, "button_label_used")
    }
    if (buttonLabelUnavailable == null) {
      missingField(reader, "button_label_unavailable")
    }
    if (buttonLabelQr == null) {
      missingField(reader, "button_label_qr")
    }
    // Every argument is a String or String?, so the compiler cannot catch two labels passed in
    // swapped positions. The order must match AppDetail's parameters exactly.
    return AppDetail(title, messageAvailable, messageHowToUse, buttonLabelUsable, buttonLabelUsed,
        buttonLabelUnavailable, buttonLabelQr, buttonLabelStockAvailable, buttonLabelStockLow,
        buttonLabelStockFinished, dialogTitleLimit, dialogMessageLimit)
  }

  /**
   * Twelve names, one per branch in read. Keep this list, the when branches and the write sequence
   * in step when adding a label.
   */
  private val RESPONSE_NAMES: List<String> = listOf("title", "message_available",
      "message_how_to_use", "button_label_usable", "button_label_used", "button_label_unavailable",
      "button_label_qr", "button_label_stock_available", "button_label_stock_low",
      "button_label_stock_finished", "dialog_title_limit", "dialog_message_limit")
}
