/*
 * Converts one collection entry between JSON and a MyCollectionContentList value. H emits each of
 * the eleven fields as a key followed by its value, and w reads keys back until none of the known
 * names matches, then builds the object. Every field is optional, so a key missing from the input
 * leaves that field null rather than failing. The nested keyInfo object goes through
 * KeyInfoAdapter2, and MyCollectionContentAdapter uses this object for each element of its entry
 * list.
 */
package app.mycollection.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.mycollection.graphql.KeyInfo
import app.mycollection.graphql.MyCollectionContentList

object CollectionItemAdapter : a_2<MyCollectionContentList> {

  /**
   * Writes the fields in the same order as RESPONSE_NAMES. Neither this method nor w opens or
   * closes the surrounding JSON object; they handle only the keys and values.
   */
  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyCollectionContentList) {
    writer.P0("userId")
    c_2.f.H(writer, customScalarAdapters, value.userId)
    writer.P0("collectionId")
    c_2.f.H(writer, customScalarAdapters, value.collectionId)
    writer.P0("keyInfo")
    // keyInfo is passed to KeyInfoAdapter2 wrapped in c_2 calls, so the nested value is written
    // with that adapter's own eight keys.
    c_2.b(c_2.c(KeyInfoAdapter2, false)).H(writer, customScalarAdapters, value.keyInfo)
    writer.P0("responseInfo")
    c_2.f.H(writer, customScalarAdapters, value.responseInfo)
    writer.P0("favoriteFlg")
    c_2.f.H(writer, customScalarAdapters, value.favoriteFlg)
    writer.P0("favoriteUpdateDatetime")
    c_2.f.H(writer, customScalarAdapters, value.favoriteUpdateDatetime)
    writer.P0("wentSpotFlg")
    c_2.f.H(writer, customScalarAdapters, value.wentSpotFlg)
    writer.P0("wentSpotUpdateDatetime")
    c_2.f.H(writer, customScalarAdapters, value.wentSpotUpdateDatetime)
    writer.P0("deleteFlg")
    c_2.f.H(writer, customScalarAdapters, value.deleteFlg)
    writer.P0("createDatetime")
    c_2.f.H(writer, customScalarAdapters, value.createDatetime)
    writer.P0("updateDatetime")
    c_2.f.H(writer, customScalarAdapters, value.updateDatetime)
  }

  /**
   * Each local starts as null and is set only when its key is read. An input holding only userId
   * therefore yields an object with userId set and the other ten fields null.
   */
  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCollectionContentList {
    var userId: String? = null
    var collectionId: String? = null
    var keyInfo: KeyInfo? = null
    var responseInfo: String? = null
    var favoriteFlg: String? = null
    var favoriteUpdateDatetime: String? = null
    var wentSpotFlg: String? = null
    var wentSpotUpdateDatetime: String? = null
    var deleteFlg: String? = null
    var createDatetime: String? = null
    var updateDatetime: String? = null

    loop@ while (true) {
      // The branch numbers are positions in RESPONSE_NAMES, so 0 is userId and 10 is
      // updateDatetime. Any other result ends the loop, and a repeated index overwrites the
      // earlier value.
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> userId = c_2.f.w(reader, customScalarAdapters)
        1 -> collectionId = c_2.f.w(reader, customScalarAdapters)
        2 -> keyInfo = c_2.b(c_2.c(KeyInfoAdapter2, false)).w(reader, customScalarAdapters)
        3 -> responseInfo = c_2.f.w(reader, customScalarAdapters)
        4 -> favoriteFlg = c_2.f.w(reader, customScalarAdapters)
        5 -> favoriteUpdateDatetime = c_2.f.w(reader, customScalarAdapters)
        6 -> wentSpotFlg = c_2.f.w(reader, customScalarAdapters)
        7 -> wentSpotUpdateDatetime = c_2.f.w(reader, customScalarAdapters)
        8 -> deleteFlg = c_2.f.w(reader, customScalarAdapters)
        9 -> createDatetime = c_2.f.w(reader, customScalarAdapters)
        10 -> updateDatetime = c_2.f.w(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return MyCollectionContentList(
        userId = userId,
        collectionId = collectionId,
        keyInfo = keyInfo,
        responseInfo = responseInfo,
        favoriteFlg = favoriteFlg,
        favoriteUpdateDatetime = favoriteUpdateDatetime,
        wentSpotFlg = wentSpotFlg,
        wentSpotUpdateDatetime = wentSpotUpdateDatetime,
        deleteFlg = deleteFlg,
        createDatetime = createDatetime,
        updateDatetime = updateDatetime
    )
  }

  /**
   * Moving a name here without renumbering the branches in w would store values in the wrong
   * fields.
   */
  private val RESPONSE_NAMES = listOf("userId", "collectionId", "keyInfo", "responseInfo", "favoriteFlg", "favoriteUpdateDatetime",
      "wentSpotFlg", "wentSpotUpdateDatetime", "deleteFlg", "createDatetime", "updateDatetime")
}
