/*
 * Converts a SpotItem to and from a JSON object with five keys. write emits them in RESPONSE_NAMES
 * order, and read collects them in any order. name is the only required key. The nested location
 * object goes through LocationAdapter in a nullable wrapper, and distance is carried as a string,
 * not a number.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.GeoPoint
import app.ticket9.SpotItem
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShopAdapter : Adapter<SpotItem> {
  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SpotItem,
  ) {
    writer.name("name")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.name)
    writer.name("image_url")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.imageUrl)
    writer.name("address")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.address)
    writer.name("location")
    Adapters.nullable(Adapters.obj(LocationAdapter, false)).write(writer, customScalarAdapters,
        value.location)
    writer.name("distance")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.distance)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpotItem {
    var name: String? = null
    var imageUrl: String? = null
    var address: String? = null
    var location: GeoPoint? = null
    var distance: String? = null
    while (true) {
      // Indexes 0 to 4 follow RESPONSE_NAMES. A repeated key overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> imageUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> address = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        3 -> location = Adapters.nullable(Adapters.obj(LocationAdapter, false)).read(reader,
            customScalarAdapters)
        4 -> distance = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only a missing name stops the read, so {"name":"A"} gives SpotItem("A", null, null, null,
    // null).
    if (name == null) {
      missingField(reader, "name")
    }
    return SpotItem(name, imageUrl, address, location, distance)
  }

  private val RESPONSE_NAMES: List<String> = listOf("name", "image_url", "address", "location",
      "distance")
}
