/*
 * Handles the body of the collection-content query: a required procCode, an optional msg and an
 * optional list of collection entries. The list is built by wrapping CollectionItemAdapter in c_2
 * calls, with the same wrapping in H and w. Each element therefore goes through that adapter and,
 * for its keyInfo, through KeyInfoAdapter2. Only procCode is enforced, so a response lacking the
 * list yields null for it rather than failing.
 */
package app.mycollection.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.graphql.GetMyCollectionContent
import app.mycollection.graphql.MyCollectionContentList
import com.apollographql.apollo3.api.missingField

object MyCollectionContentAdapter : a_2<GetMyCollectionContent> {

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyCollectionContent) {
    writer.P0("procCode")
    c_2.a.H(writer, customScalarAdapters, value.procCode)
    writer.P0("msg")
    c_2.f.H(writer, customScalarAdapters, value.msg)
    writer.P0("myCollectionContentList")
    c_2.b(c_2.a(c_2.c(CollectionItemAdapter, false))).H(writer, customScalarAdapters, value.myCollectionContentList)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyCollectionContent {
    var procCode: String? = null
    var msg: String? = null
    var myCollectionContentList: List<MyCollectionContentList>? = null

    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> procCode = c_2.a.w(reader, customScalarAdapters)
        1 -> msg = c_2.f.w(reader, customScalarAdapters)
        // The list adapter chain is built anew each time this branch runs. Its element type must
        // stay MyCollectionContentList to match what CollectionItemAdapter produces.
        2 -> myCollectionContentList = c_2.b(c_2.a(c_2.c(CollectionItemAdapter, false))).w(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws for a required field that was not read
    return GetMyCollectionContent(
        procCode = procCode ?: missingField(reader, "procCode"),
        msg = msg,
        myCollectionContentList = myCollectionContentList
    )
  }

  private val RESPONSE_NAMES = listOf("procCode", "msg", "myCollectionContentList")
}
