/*
 * Maps a JSON object of 20 keys onto a Facility2 and back. read matches keys by their FIELD_NAMES
 * index into local nullable variables, and write emits every key in a fixed order. Every value,
 * including the five separate image slots, the coordinates, the delete flag and the timestamps,
 * passes through the nullable string adapter, so no value is parsed or required. The JSON object
 * itself is opened and closed by the caller, not by read or write.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Facility2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FacilityAdapter4 : Adapter<Facility2> {
  /**
   * Index positions drive the when branches in read. "facilityName" sits last at index 19, so
   * adding a name anywhere before the end shifts the indices, and every branch after the insertion
   * point must move too.
   */
  val FIELD_NAMES = listOf("collectionId", "title", "url", "image1", "image2", "image3", "image4", "image5", "note", "placeId", "lat", "lng", "address", "tel", "businessHour", "facilityUrl", "deleteFlg", "createDatetime", "updateDatetime", "facilityName")

  /**
   * Absent keys leave their variable null, and repeated keys keep the last value read. An empty
   * object therefore produces a Facility2 whose twenty properties are all null.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Facility2 {
    var _collectionId:String? = null
    var _title:String? = null
    var _url:String? = null
    var _image1:String? = null
    var _image2:String? = null
    var _image3:String? = null
    var _image4:String? = null
    var _image5:String? = null
    var _note:String? = null
    var _placeId:String? = null
    var _lat:String? = null
    var _lng:String? = null
    var _address:String? = null
    var _tel:String? = null
    var _businessHour:String? = null
    var _facilityUrl:String? = null
    var _deleteFlg:String? = null
    var _createDatetime:String? = null
    var _updateDatetime:String? = null
    var _facilityName:String? = null
    while(true) {
      // selectName returns the index of the matched name. Any result without a branch falls to
      // else, which ends the loop and passes control to the constructor call.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _collectionId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        1 -> _title =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> _url = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        // image1 to image5 are read and written as five independent strings; this adapter has no
        // list form for them, unlike imageUrlList in CollectionItemAdapter2.
        3 -> _image1 =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        4 -> _image2 =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        5 -> _image3 =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        6 -> _image4 =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        7 -> _image5 =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        8 -> _note = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        9 -> _placeId =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        10 -> _lat = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        11 -> _lng = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        12 -> _address =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        13 -> _tel = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        14 -> _businessHour =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        15 -> _facilityUrl =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        // deleteFlg is stored as whatever string arrives, and read neither skips nor rejects a
        // record because of it.
        16 -> _deleteFlg =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        17 -> _createDatetime =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        18 -> _updateDatetime =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        19 -> _facilityName =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // The positional arguments must follow Facility2's constructor order. Because all twenty are
    // String?, a swapped pair would still compile and put values in the wrong properties.
    return Facility2(_collectionId, _title, _url, _image1, _image2, _image3, _image4, _image5, _note, _placeId, _lat, _lng, _address, _tel, _businessHour, _facilityUrl, _deleteFlg, _createDatetime, _updateDatetime, _facilityName)
  }

  /**
   * Writes all twenty names on every call in the order below, so the output order does not depend
   * on the key order read saw.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Facility2) {
    writer.name("collectionId")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.collectionId)

    writer.name("title")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.title)

    writer.name("url")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.url)

    writer.name("image1")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.image1)

    writer.name("image2")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.image2)

    writer.name("image3")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.image3)

    writer.name("image4")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.image4)

    writer.name("image5")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.image5)

    writer.name("note")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.note)

    writer.name("placeId")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.placeId)

    writer.name("lat")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lat)

    writer.name("lng")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lng)

    writer.name("address")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.address)

    writer.name("tel")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.tel)

    writer.name("businessHour")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.businessHour)

    writer.name("facilityUrl")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.facilityUrl)

    writer.name("deleteFlg")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.deleteFlg)

    writer.name("createDatetime")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.createDatetime)

    writer.name("updateDatetime")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.updateDatetime)

    writer.name("facilityName")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.facilityName)

  }
}
