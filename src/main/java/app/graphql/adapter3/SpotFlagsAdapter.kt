/*
 * Converts a JSON object with favoriteFlg and wentSpotFlg to and from MyCollectionInfo3, keeping
 * both flags as nullable strings rather than booleans. read fills whichever keys appear, and write
 * always emits both in that order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.MyCollectionInfo3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SpotFlagsAdapter : Adapter<MyCollectionInfo3> {
  val fieldNames: List<String> = listOf(
    "favoriteFlg",
    "wentSpotFlg",
  )

  override fun read(reader:JsonReader,
                    customScalarAdapters: CustomScalarAdapters): MyCollectionInfo3{var favoriteFlg: String? = null
    var wentSpotFlg: String? = null

    loop@while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> favoriteFlg = Adapters.nullableString.read(reader, customScalarAdapters)
        1 -> wentSpotFlg = Adapters.nullableString.read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A flag missing from the input reaches MyCollectionInfo3 as null, and a key repeated in the
    // input keeps its last value.
    return MyCollectionInfo3(favoriteFlg, wentSpotFlg)}

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: MyCollectionInfo3) {
    writer.name("favoriteFlg")
    Adapters.nullableString.write(writer, customScalarAdapters, value.favoriteFlg)
    writer.name("wentSpotFlg")
    Adapters.nullableString.write(writer, customScalarAdapters, value.wentSpotFlg)
  }
}
