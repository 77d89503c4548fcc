/*
 * Turns a SpotList into a JSON object with "name", "image_url", "distance" and a nested "location"
 * object, and turns such an object back into a SpotList. The nested object is handled by
 * GeoPointAdapter inside objectAdapter. read requires every field except "image_url".
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Location2
import app.ticket9.SpotList
import com.apollographql.apollo3.api.missingField

object NearbyPlaceAdapter : Adapter<SpotList> {
  val RESPONSE_NAMES = listOf("name", "image_url", "distance", "location")

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SpotList
  ) {
    // write emits only name/value pairs, with no beginObject or endObject, so the caller must
    // already have opened the object.
    writer.name("name")
    (Adapters.stringAdapter).write(writer, customScalarAdapters, value.name)
    writer.name("image_url")
    (Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.imageUrl)
    writer.name("distance")
    (Adapters.stringAdapter).write(writer, customScalarAdapters, value.distance)
    writer.name("location")
    (Adapters.objectAdapter(GeoPointAdapter, false)).write(writer, customScalarAdapters,
        value.location)
  }

  /**
   * Each local starts as null so that a field missing from the input can be told apart from one
   * that was read. A repeated key just overwrites the earlier value.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpotList {
    var name: String? = null
    var imageUrl: String? = null
    var distance: String? = null
    var location: Location2? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = (Adapters.stringAdapter).read(reader, customScalarAdapters)
        1 -> imageUrl = (Adapters.nullableStringAdapter).read(reader, customScalarAdapters)
        2 -> distance = (Adapters.stringAdapter).read(reader, customScalarAdapters)
        3 -> location = (Adapters.objectAdapter(GeoPointAdapter, false)).read(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // The order of these checks decides which missing field is reported: with both name and
    // location absent, the failure names "name" because missingField does not return.
    if (name == null) {
      missingField(reader, "name")
    }

    if (distance == null) {
      missingField(reader, "distance")
    }

    if (location == null) {
      missingField(reader, "location")
    }

    return SpotList(
      name = name,
      imageUrl = imageUrl,
      distance = distance,
      location = location,
    )
  }
}
