/*
 * Reads a three-key JSON object into ContentsDetail and writes it back, with every value a
 * nullable string. fromJson gathers values in locals chosen by selectName's index. toJson writes
 * code, name and selectedFlg in that fixed order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.nullableStringAdapter
import app.ticket2.ContentsDetail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeNameFlagAdapter : Adapter<ContentsDetail> {
    /**
     * The order here sets the indices 0, 1 and 2 used in fromJson's branches.
     */
    val RESPONSE_FIELD_NAMES = listOf("code", "name", "selectedFlg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentsDetail {
        var codeOut: String? = null
        var nameOut: String? = null
        var selectedFlgOut: String? = null

        // selectedFlg is kept as the string received, with no conversion to a boolean. Missing
        // keys leave nulls, and the loop stops on any index outside 0 to 2.
        while (true) {
            when (reader.selectName(RESPONSE_FIELD_NAMES)) {
                0 -> codeOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> nameOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> selectedFlgOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ContentsDetail(
                code = codeOut,
                name = nameOut,
                selectedFlg = selectedFlgOut,
        )
    }

    /**
     * Writes all three keys unconditionally. The caller owns the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentsDetail) {

        writer.name("code")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("selectedFlg")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.selectedFlg)

    }
}
