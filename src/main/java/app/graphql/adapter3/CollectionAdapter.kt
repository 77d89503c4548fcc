/*
 * Converts MyCollectionInfoList4 to and from a JSON object of five string keys, every one of them
 * nullable. write emits the keys in RESPONSE_NAMES order, and read fills a local for each key in
 * whatever order the keys arrive, then builds the result. No field is checked, so an object with
 * none of these keys still yields a MyCollectionInfoList4 whose properties are all null. The
 * caller owns beginning and ending the JSON object on both sides.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.MyCollectionInfoList4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CollectionAdapter : Adapter<MyCollectionInfoList4> {

    /**
     * Index order must match the when branches in read; for example, memoUrl at index 4 feeds the
     * memoUrl local.
     */
    val RESPONSE_NAMES = listOf(
        "collectionType",
        "collectionId",
        "myRouteTag",
        "thumbnailPicUrl",
        "memoUrl"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyCollectionInfoList4) {
        writer.name("collectionType")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.collectionType)
        writer.name("collectionId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.collectionId)
        writer.name("myRouteTag")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.myRouteTag)
        writer.name("thumbnailPicUrl")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnailPicUrl)
        writer.name("memoUrl")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.memoUrl)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCollectionInfoList4 {

        var collectionType: String? = null
        var collectionId: String? = null
        var myRouteTag: String? = null
        var thumbnailPicUrl: String? = null
        var memoUrl: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> collectionType = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> collectionId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> myRouteTag = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> thumbnailPicUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> memoUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // Unlike the adapters that call missingField, nothing here is required, so absent keys
        // pass straight through as null.
        return MyCollectionInfoList4(collectionType, collectionId, myRouteTag, thumbnailPicUrl, memoUrl)
    }

}
