/*
 * Converts between a JSON object with keys "groupId" and "groupName" and a CollectionGroup. read
 * takes the keys in any order into nullable locals, and write emits both names every time.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.CollectionGroup
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GroupAdapter : Adapter<CollectionGroup> {
  val FIELD_NAMES = listOf("groupId", "groupName")

  /**
   * Neither key is required. A missing key stays null, a repeated key keeps its last value, and
   * the loop stops once selectName gives an index with no branch.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionGroup {
    var _groupId:String? = null
    var _groupName:String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _groupId =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        1 -> _groupName =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    return CollectionGroup(_groupId, _groupName)
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionGroup) {
    writer.name("groupId")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.groupId)

    writer.name("groupName")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.groupName)

  }
}
