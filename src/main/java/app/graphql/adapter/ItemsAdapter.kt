/*
 * Maps a JSON object with one required key, items, to CertificateInfo, reading and writing that
 * key as a list of objects, each passed through KeyValueAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.list
import app.bff.param.obj
import app.ticket9.CertificateInfo
import app.ticket9.Item1
import com.apollographql.apollo3.api.missingField

object ItemsAdapter : Adapter<CertificateInfo> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CertificateInfo {
        var items: List<Item1>? = null
        loop@ while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> items = KeyValueAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An object without items, e.g. {}, fails here instead of yielding CertificateInfo with no
        // list, and an empty array is still accepted.
        if (items == null) {
            missingField(reader, "items")
        }
        return CertificateInfo(items = items)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CertificateInfo) {
        writer.name("items")
        // Uses the same obj().list() chain as fromJson, so output written here has the shape
        // fromJson expects.
        KeyValueAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
}
