/*
 * Converts a Shop5 to and from its JSON object. Names are read through FIELD_NAMES into locals and
 * the Shop5 is built once the loop ends; write emits the same six keys back in that order. Only cd
 * is required, the nested location object goes to LocationAdapter, and every other field is a
 * nullable string that stays null when absent.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Location4
import app.ticket9.Shop5
import com.apollographql.apollo3.api.missingField
import app.ticket9.GeoPoint

object SpotAdapter : Adapter<Shop5> {
  /**
   * Positions in this list are the branch numbers in read, so the list and the when branches must
   * be reordered together.
   */
  val FIELD_NAMES = listOf("cd", "name", "name_ja", "image_url", "location", "distance")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shop5 {
    var cd: String? = null
    var name: String? = null
    var nameJa: String? = null
    var imageUrl: String? = null
    var location: GeoPoint? = null
    var distance: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // cd is a string here, read with the non-nullable StringAdapter, while CouponAdapter reads
        // its cd as an Int.
        0 -> cd = Adapters.StringAdapter.read(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        2 -> nameJa = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        3 -> imageUrl = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        // location is the only nested object and is decoded into a GeoPoint by LocationAdapter;
        // when absent, it stays null.
        4 -> location = Adapters.Nullable(Adapters.adapterOf(LocationAdapter, false)).read(reader, customScalarAdapters)
        5 -> distance = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    // For example, {"name": "A", "distance": "1.2"} ends the loop with cd still null, so
    // missingField throws instead of returning a Shop5.
    if (cd == null) {
      missingField(reader, "cd")
    }
    return Shop5(cd, name, nameJa, imageUrl, location, distance)
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Shop5) {
    writer.name("cd")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.cd)
    writer.name("name")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.name)
    writer.name("name_ja")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.nameJa)
    writer.name("image_url")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.imageUrl)
    writer.name("location")
    Adapters.Nullable(Adapters.adapterOf(LocationAdapter, false)).write(writer, customScalarAdapters, value.location)
    writer.name("distance")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.distance)
  }
}
