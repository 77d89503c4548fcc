/*
 * Maps a port JSON object with nine keys, portId through available, to and from EndPortInfo. Every
 * key, including lat, lng, distance and available, is carried as a nullable string. read stores
 * whichever keys appear, and write emits all nine in fieldNames order. No key is required, so an
 * empty object decodes to an EndPortInfo with nine nulls.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.EndPortInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PortAdapter : Adapter<EndPortInfo> {
  /**
   * The when branches in read use these positions, portId at 0 through available at 8, so
   * inserting a name shifts every later branch.
   */
  val fieldNames: List<String> = listOf(
    "portId",
    "name",
    "lat",
    "lng",
    "address",
    "distance",
    "openingHours",
    "url",
    "available",
  )

  override fun read(reader:JsonReader,
                    customScalarAdapters: CustomScalarAdapters): EndPortInfo{var portId: String? = null
    var name: String? = null
    var lat: String? = null
    var lng: String? = null
    var address: String? = null
    var distance: String? = null
    var openingHours: String? = null
    var url: String? = null
    var available: String? = null

    loop@while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> portId = Adapters.nullableString.read(reader, customScalarAdapters)
        1 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
        // lat and lng stay strings all the way into EndPortInfo; this adapter does no numeric
        // parsing of coordinates.
        2 -> lat = Adapters.nullableString.read(reader, customScalarAdapters)
        3 -> lng = Adapters.nullableString.read(reader, customScalarAdapters)
        4 -> address = Adapters.nullableString.read(reader, customScalarAdapters)
        5 -> distance = Adapters.nullableString.read(reader, customScalarAdapters)
        6 -> openingHours = Adapters.nullableString.read(reader, customScalarAdapters)
        7 -> url = Adapters.nullableString.read(reader, customScalarAdapters)
        8 -> available = Adapters.nullableString.read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Arguments are passed by position in fieldNames order, so this call depends on the
    // EndPortInfo constructor keeping its parameters in that same order.
    return EndPortInfo(portId, name, lat, lng, address, distance, openingHours, url, available)}

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: EndPortInfo) {
    writer.name("portId")
    Adapters.nullableString.write(writer, customScalarAdapters, value.portId)
    writer.name("name")
    Adapters.nullableString.write(writer, customScalarAdapters, value.name)
    writer.name("lat")
    Adapters.nullableString.write(writer, customScalarAdapters, value.lat)
    writer.name("lng")
    Adapters.nullableString.write(writer, customScalarAdapters, value.lng)
    writer.name("address")
    Adapters.nullableString.write(writer, customScalarAdapters, value.address)
    writer.name("distance")
    Adapters.nullableString.write(writer, customScalarAdapters, value.distance)
    writer.name("openingHours")
    Adapters.nullableString.write(writer, customScalarAdapters, value.openingHours)
    writer.name("url")
    Adapters.nullableString.write(writer, customScalarAdapters, value.url)
    writer.name("available")
    // write never checks for null itself; how a null value appears in the output is left to
    // nullableString.
    Adapters.nullableString.write(writer, customScalarAdapters, value.available)
  }
}
