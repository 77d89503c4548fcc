/*
 * Converts a UsageHistory3 to and from JSON with four required keys: "used_date", "used_location",
 * "used_action" and "used_action_name". write emits them in list order. read collects them in any
 * order, then rejects the object if any of them is missing.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.UsageHistory3
import com.apollographql.apollo3.api.missingField
import util.writeField

object UsedTicketAdapter2 : Adapter<UsageHistory3> {
  val RESPONSE_NAMES = listOf("used_date", "used_location", "used_action", "used_action_name")

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UsageHistory3
  ) {
    // The date and location are kept as plain strings; no parsing or format check happens here.
    writer.name("used_date")
    (Adapters.stringAdapter).write(writer, customScalarAdapters, value.usedDate)
    writer.name("used_location")
    (Adapters.stringAdapter).write(writer, customScalarAdapters, value.usedLocation)
    // "used_action_name" is not named with writer.name. It is passed to writeField after the
    // action code, so that key depends on the helper.
    writer.name("used_action")
    (Adapters.intAdapter).writeField(value.usedAction, writer, customScalarAdapters,
        "used_action_name")
    (Adapters.stringAdapter).write(writer, customScalarAdapters, value.usedActionName)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UsageHistory3 {
    var usedDate: String? = null
    var usedLocation: String? = null
    var usedAction: Int? = null
    var usedActionName: String? = null

    // Reading stops at the first selectName result outside 0..3, and a key seen twice keeps its
    // last value.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> usedDate = (Adapters.stringAdapter).read(reader, customScalarAdapters)
        1 -> usedLocation = (Adapters.stringAdapter).read(reader, customScalarAdapters)
        2 -> usedAction = (Adapters.intAdapter).read(reader, customScalarAdapters)
        3 -> usedActionName = (Adapters.stringAdapter).read(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run in list order, so the first absent key in that order is the one missingField
    // reports. missingField returns Nothing, which leaves all four locals non-null below.
    if (usedDate == null) {
      missingField(reader, "used_date")
    }

    if (usedLocation == null) {
      missingField(reader, "used_location")
    }

    if (usedAction == null) {
      missingField(reader, "used_action")
    }

    if (usedActionName == null) {
      missingField(reader, "used_action_name")
    }

    return UsageHistory3(
      usedDate = usedDate,
      usedLocation = usedLocation,
      usedAction = usedAction,
      usedActionName = usedActionName,
    )
  }
}
