/*
 * Reads and writes a ReasonablePickData whose single required key, "bffReasonablePick", holds a
 * nested value handled by SectionManageInfoAdapter. read stores the nested result and refuses to
 * build ReasonablePickData while it is null. write emits the key through the same wrapped adapter.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ReasonablePickData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.BffReasonablePick

object ReasonablePickAdapter : Adapter<ReasonablePickData> {
  val FIELD_NAMES = listOf("bffReasonablePick")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReasonablePickData {
    var _bffReasonablePick:BffReasonablePick? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The adapter is wrapped as withNullability(SectionManageInfoAdapter, false) both here and
        // in write. Changing the flag in only one place would make reading and writing disagree.
        0 -> _bffReasonablePick = Adapters.withNullability(SectionManageInfoAdapter, false).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // This check runs after the loop, so it covers both a missing key and an explicit null value.
    // missingField is reached before ReasonablePickData is built.
    if(_bffReasonablePick == null) {
      missingField(reader,"bffReasonablePick")
    }
    return ReasonablePickData(_bffReasonablePick)
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReasonablePickData) {
    writer.name("bffReasonablePick")
    Adapters.withNullability(SectionManageInfoAdapter, false).write(writer, customScalarAdapters, value.bffReasonablePick)
  }
}
