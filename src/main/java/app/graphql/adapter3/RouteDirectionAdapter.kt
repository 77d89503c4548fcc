/*
 * Converts a JSON object with id, name and direction strings to and from DestinationList. Every
 * key is optional and nullable; read stores whichever appear, and write emits all three in fixed
 * order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.DestinationList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RouteDirectionAdapter : Adapter<DestinationList> {
  val fieldNames: List<String> = listOf(
    "id",
    "name",
    "direction",
  )

  override fun read(reader:JsonReader,
                    customScalarAdapters: CustomScalarAdapters): DestinationList{var destinationId: String? = null
    var name: String? = null
    var direction: String? = null

    loop@while (true) {
      when (reader.selectName(fieldNames)) {
        // The JSON key id is held in the local destinationId and passed first to the constructor,
        // while write takes it from value.id, so the same key goes by two names in this file.
        0 -> destinationId = Adapters.nullableString.read(reader, customScalarAdapters)
        1 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
        2 -> direction = Adapters.nullableString.read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return DestinationList(destinationId, name, direction)}

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: DestinationList) {
    writer.name("id")
    Adapters.nullableString.write(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.nullableString.write(writer, customScalarAdapters, value.name)
    writer.name("direction")
    Adapters.nullableString.write(writer, customScalarAdapters, value.direction)
  }
}
