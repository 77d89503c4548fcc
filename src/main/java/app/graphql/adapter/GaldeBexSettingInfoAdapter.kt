/*
 * Wraps one required nested object under the key "galdeBexSettingInfo" and hands the object itself
 * to ProcResultAdapter4 through Adapters.obj in both directions. write emits only the key and
 * delegates the value. read collects the key and then refuses to build the wrapper without it.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.GaldeBexSettingInfo
import app.ticket9.GaldeBexSettingWrapper
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object GaldeBexSettingInfoAdapter : Adapter<GaldeBexSettingWrapper> {
      public val FIELD_NAMES: List<String> = listOf("galdeBexSettingInfo")

      override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GaldeBexSettingWrapper,
  ) {
        writer.name("galdeBexSettingInfo")
        // The nested value's JSON shape is decided by ProcResultAdapter4, so a change to the inner
        // keys is made there and not here.
        Adapters.obj(ProcResultAdapter4, false).write(writer, customScalarAdapters,
            value.galdeBexSettingInfo)
      }

      override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GaldeBexSettingWrapper {
        var galdeBexSettingInfo_: GaldeBexSettingInfo? = null


        // Only index 0 has a branch, so any other result from selectName ends the loop, and a
        // repeated key keeps its last value.
        while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> galdeBexSettingInfo_ = Adapters.obj(ProcResultAdapter4, false).read(reader,
                customScalarAdapters)
            else -> break
          }
        }
        val galdeBexSettingInfo = galdeBexSettingInfo_
        // The nested object is required, and a missing key goes to missingField instead of
        // building the wrapper.
        if (galdeBexSettingInfo == null) {
          missingField(reader, "galdeBexSettingInfo")
        }


        return GaldeBexSettingWrapper(
          galdeBexSettingInfo = galdeBexSettingInfo
        )
      }
}
