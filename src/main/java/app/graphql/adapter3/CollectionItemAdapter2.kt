/*
 * Maps a JSON object of 17 keys onto a MemoDetail and back. read uses selectName to match each key
 * against FIELD_NAMES, stores the value in the local nullable variable chosen by that index, and
 * builds MemoDetail once no further key matches. write emits every key in FIELD_NAMES order from
 * the object's properties. Every value except imageUrlList goes through the nullable string
 * adapter, including coordinates, distance and timestamps, so nothing is parsed or converted to
 * numbers here.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.MemoDetail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CollectionItemAdapter2 : Adapter<MemoDetail> {
  /**
   * Each position in this list is the index that selectName returns, and the when branches in read
   * depend on it. For example, "distance" at index 7 fills _distance, so inserting or reordering a
   * name here means renumbering every branch after it.
   */
  val FIELD_NAMES = listOf("collectionId", "title", "url", "imageUrlList", "note", "lat", "lng", "distance", "placeId", "favoriteFlg", "address", "tel", "businessHour", "facilityName", "facilityUrl", "createDatetime", "updateDatetime")

  /**
   * Keys missing from the input leave their variable null, and a key seen twice keeps the value
   * read last, since each match reassigns the variable. No field is required, so an empty object
   * yields a MemoDetail of all nulls.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MemoDetail {
    var _collectionId:String? = null
    var _title:String? = null
    var _url:String? = null
    var _imageUrlList:List<String?>? = null
    var _note:String? = null
    var _lat:String? = null
    var _lng:String? = null
    var _distance:String? = null
    var _placeId:String? = null
    var _favoriteFlg:String? = null
    var _address:String? = null
    var _tel:String? = null
    var _businessHour:String? = null
    var _facilityName:String? = null
    var _facilityUrl:String? = null
    var _createDatetime:String? = null
    var _updateDatetime:String? = null
    // The loop runs until selectName returns an index that no branch handles, and the else branch
    // treats that as the end of the fields.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _collectionId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        1 -> _title =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> _url = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        // The composed adapter matches the declared List<String?>? type: the whole list may be
        // null, and so may each entry within it.
        3 -> _imageUrlList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.textAdapter))).read(reader, customScalarAdapters)
        4 -> _note = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        5 -> _lat = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        6 -> _lng = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        7 -> _distance =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        8 -> _placeId =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        9 -> _favoriteFlg =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        10 -> _address =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        11 -> _tel = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        12 -> _businessHour =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        13 -> _facilityName =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        14 -> _facilityUrl =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        15 -> _createDatetime =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        16 -> _updateDatetime =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are positional, so their order must follow MemoDetail's constructor parameters.
    // Since most are String?, swapping two of them would still compile.
    return MemoDetail(_collectionId, _title, _url, _imageUrlList, _note, _lat, _lng, _distance, _placeId, _favoriteFlg, _address, _tel, _businessHour, _facilityName, _facilityUrl, _createDatetime, _updateDatetime)
  }

  /**
   * Every name is written on each call whatever its value, always in this order rather than the
   * order in which read met the keys.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MemoDetail) {
    writer.name("collectionId")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.collectionId)

    writer.name("title")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.title)

    writer.name("url")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.url)

    writer.name("imageUrlList")
    // Uses the same composed adapter as read, so a list written here reads back with the same
    // shape.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.textAdapter))).write(writer, customScalarAdapters, value.imageUrlList)

    writer.name("note")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.note)

    writer.name("lat")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lat)

    writer.name("lng")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lng)

    writer.name("distance")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.distance)

    writer.name("placeId")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.placeId)

    writer.name("favoriteFlg")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.favoriteFlg)

    writer.name("address")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.address)

    writer.name("tel")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.tel)

    writer.name("businessHour")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.businessHour)

    writer.name("facilityName")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.facilityName)

    writer.name("facilityUrl")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.facilityUrl)

    writer.name("createDatetime")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.createDatetime)

    writer.name("updateDatetime")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.updateDatetime)

  }
}
