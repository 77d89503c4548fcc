/*
 * Converts a PrefectureAreaBannerList to and from a JSON object with two optional strings and an
 * optional areaList, and AreaInfoAdapter converts each entry of that list as an AreaList. write
 * emits the three keys in FIELD_NAMES order, while read gathers them in any order and leaves
 * absent keys null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import app.bff.param.list
import app.bff.param.nullable
import app.bff.param.obj
import app.ticket2.PrefectureAreaBannerList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.AreaList

object PrefectureAdapter : Adapter<PrefectureAreaBannerList> {
    val FIELD_NAMES = listOf(
        "prefectureAliasCode",
        "prefectureName",
        "areaList"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrefectureAreaBannerList) {
        writer.name("prefectureAliasCode")
        NullableStringAdapter.write(writer, customScalarAdapters, value.prefectureAliasCode)

        writer.name("prefectureName")
        NullableStringAdapter.write(writer, customScalarAdapters, value.prefectureName)

        writer.name("areaList")
        // The outer nullable allows a null areaList and the inner one allows null entries inside
        // it, the same shape read uses for _areaList.
        nullable(list(nullable(obj(AreaInfoAdapter, false)))).write(writer, customScalarAdapters, value.areaList)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrefectureAreaBannerList {
        var _prefectureAliasCode: String? = null
        var _prefectureName: String? = null
        var _areaList: List<AreaList?>? = null

        loop@while(true) {
            // Branch numbers follow FIELD_NAMES: prefectureAliasCode is 0, prefectureName is 1 and
            // areaList is 2. Anything else ends the scan.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _prefectureAliasCode = NullableStringAdapter.read(reader, customScalarAdapters)
                1 -> _prefectureName = NullableStringAdapter.read(reader, customScalarAdapters)
                2 -> _areaList = nullable(list(nullable(obj(AreaInfoAdapter, false)))).read(reader, customScalarAdapters)
                else -> break@loop
            }

        }
        return PrefectureAreaBannerList(
            prefectureAliasCode = _prefectureAliasCode ,
            prefectureName = _prefectureName ,
            areaList = _areaList 
        )
    }
}
