// The GraphQL client's write-a-field-then-the-next-name step under the renamed name adapterutil.FieldWriter.
package adapterutil

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import util.writeField

object FieldWriter {
    fun <T> writeThenName(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit =
        adapter.writeField(value, writer, customScalarAdapters, nextFieldName)
}
