/*
 * Converts SpotArticleData to and from a JSON object with one required key, bffSpotArticle, whose
 * object content is handled by ProcResultAdapter2 in both directions. read fails through
 * missingField when the key never arrives, and write always emits the key.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.missingField
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.BffSpotArticle
import app.ticket2.SpotArticleData

object BffSpotArticleAdapter : Adapter<SpotArticleData> {
  val responseKeys = listOf(
    "bffSpotArticle",
  )

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpotArticleData) {
    writer.name("bffSpotArticle")
    // No nullable wrapper is used around obj here, which matches read treating bffSpotArticle as
    // required.
    Adapters.obj(ProcResultAdapter2).write(writer, customScalarAdapters, value.bffSpotArticle)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpotArticleData {
    var bffSpotArticle: BffSpotArticle? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        // A repeated bffSpotArticle key overwrites the earlier value, so only the last occurrence
        // reaches the result.
        0 -> bffSpotArticle = Adapters.obj(ProcResultAdapter2).read(reader, customScalarAdapters)
        else -> break
      }
    }
    return SpotArticleData(
      bffSpotArticle = bffSpotArticle ?: missingField(reader, "bffSpotArticle"),
    )
  }
}
