/*
 * Converts one flat JSON object of 25 nullable string fields to and from VelraTiaContentInfo. Both
 * directions go through the NAMES table. fromJson files each known key's value into the array slot
 * at that key's index and skips unknown keys, then builds the object by position. toJson walks the
 * fields in the same order and writes each under NAMES at that index.
 */
package app.velratia.adapter

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.nullableStringAdapter
import app.model3.VelraTiaContentInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads one velraTiaContentInfo object of the velraTia sections into the fields the app keeps; the other
 * selected fields are skipped. Writes the kept fields back under the same names.
 */
object VelraTiaContentInfoAdapter : Adapter<VelraTiaContentInfo> {
    /**
     * The position of each name must match the constructor parameter order and the toJson list
     * order. Inserting or reordering a name in only one of the three shifts every field after it.
     */
    private val NAMES = listOf(
        "sourceName", "sourceImageUrl", "contentsProviderId", "contentId", "myRouteTag", "title", "eventStartDate",
        "eventEndDate", "facilityName", "lat", "lng", "picUrl1", "distance", "eventPeriodText", "placeId", "favoriteFlg",
        "address", "bodyText", "tel", "businessHoursText", "cityCode", "areaCode", "createDatetime", "updateDatetime", "pinLabel",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaContentInfo {
        // Keys missing from the JSON leave their slots null.
        val values = arrayOfNulls<String>(NAMES.size)
        while (reader.hasNext()) {
            // This is a linear search over the 25 names for each key. A key that appears twice
            // keeps its later value.
            val index = NAMES.indexOf(reader.nextName())
            // skipValue moves the reader past an unknown key's value, so that the next nextName
            // reads a name.
            if (index < 0) reader.skipValue() else values[index] = nullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        // For example "title" is at index 5, so values[5] fills the sixth parameter.
        return VelraTiaContentInfo(
            values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9],
            values[10], values[11], values[12], values[13], values[14], values[15], values[16], values[17], values[18],
            values[19], values[20], values[21], values[22], values[23], values[24],
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaContentInfo) {
        // Every field is written, nulls included, each as nullableStringAdapter renders it.
        listOf(
            value.sourceName, value.sourceImageUrl, value.contentsProviderId, value.contentId, value.myRouteTag, value.title,
            value.eventStartDate, value.eventEndDate, value.facilityName, value.lat, value.lng, value.picUrl1, value.distance,
            value.eventPeriodText, value.placeId, value.favoriteFlg, value.address, value.bodyText, value.tel,
            value.businessHoursText, value.cityCode, value.areaCode, value.createDatetime, value.updateDatetime, value.pinLabel,
        ).forEachIndexed { index, field ->
            writer.name(NAMES[index])
            nullableStringAdapter.toJson(writer, customScalarAdapters, field)
        }
    }
}
