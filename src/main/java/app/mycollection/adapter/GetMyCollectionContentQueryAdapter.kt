/*
 * Top-level data for the collection-content query, holding one required field,
 * getMyCollectionContent, whose contents are parsed by MyCollectionContentAdapter. H writes just
 * that key and hands the value on. w reads until an unlisted index comes up and then requires the
 * field to have been seen.
 */
package app.mycollection.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.graphql.GetMyCollectionContentData
import app.mycollection.graphql.GetMyCollectionContent
import com.apollographql.apollo3.api.missingField

object GetMyCollectionContentQueryAdapter : a_2<GetMyCollectionContentData> {

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyCollectionContentData) {
    writer.P0("getMyCollectionContent")
    c_2.c(MyCollectionContentAdapter, false).H(writer, customScalarAdapters, value.getMyCollectionContent)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyCollectionContentData {
    var getMyCollectionContent: GetMyCollectionContent? = null

    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        // The nested adapter reads the procCode, the msg and the entry list, so this one line
        // pulls in the whole collection content, down to each entry's keyInfo.
        0 -> getMyCollectionContent = c_2.c(MyCollectionContentAdapter, false).w(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws for a required field that was not read
    return GetMyCollectionContentData(
        getMyCollectionContent = getMyCollectionContent ?: missingField(reader, "getMyCollectionContent")
    )
  }

  private val RESPONSE_NAMES = listOf("getMyCollectionContent")
}
