/*
 * Converts a stock record JSON object into Shop2 and back. Only "cd" is required, and the six
 * other keys may be absent. read routes each key by its index in FIELD_NAMES into a local, then
 * builds Shop2 once the loop ends. write emits all seven keys in the same order and snake_case
 * spelling that read accepts, and neither method calls beginObject or endObject.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Shop2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductStockAdapter : Adapter<Shop2> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shop2 {
        var cd: String? = null
        var name: String? = null
        var nameJa: String? = null
        var status: Int? = null
        var stockStatus: Int? = null
        var stockCount: Int? = null
        var stockTotal: Int? = null

        // For example, {"cd":"A1","stock_count":3} sets cd through index 0 and stockCount through
        // index 5. That leaves name, nameJa, status, stockStatus and stockTotal null in the
        // result.
        while (true) {
            // ドキュメントを順番に読み込み、そのnameがどのフィールドに該当するかを返す
            when (reader.selectName(FIELD_NAMES)) {
                0 -> cd = Adapters.string.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
                2 -> nameJa = Adapters.nullableString.read(reader, customScalarAdapters)
                3 -> status = Adapters.nullableInt.read(reader, customScalarAdapters)
                4 -> stockStatus = Adapters.nullableInt.read(reader, customScalarAdapters)
                5 -> stockCount = Adapters.nullableInt.read(reader, customScalarAdapters)
                6 -> stockTotal = Adapters.nullableInt.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // A repeated key overwrites the earlier value. A missing "cd" is passed to
        // missingField, while missing optional fields stay null.
        return Shop2(
            cd = cd ?: missingField(reader, "cd"),
            name = name,
            nameJa = nameJa,
            status = status,
            stockStatus = stockStatus,
            stockCount = stockCount,
            stockTotal = stockTotal,
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Shop2) {
        writer.name("cd")
        Adapters.string.write(writer, customScalarAdapters, value.cd)

        writer.name("name")
        Adapters.nullableString.write(writer, customScalarAdapters, value.name)

        // Wire keys are snake_case while properties are camelCase, so "name_ja" maps to nameJa.
        // Renaming a key means changing write, FIELD_NAMES and the when branches together.
        writer.name("name_ja")
        Adapters.nullableString.write(writer, customScalarAdapters, value.nameJa)

        writer.name("status")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.status)

        writer.name("stock_status")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.stockStatus)

        writer.name("stock_count")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.stockCount)

        writer.name("stock_total")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.stockTotal)
    }

    /**
     * Positions 0 to 6 must match the when branches in read. Inserting a key in the middle shifts
     * every later index and would route values into the wrong locals.
     */
    val FIELD_NAMES = listOf(
        "cd",
        "name",
        "name_ja",
        "status",
        "stock_status",
        "stock_count",
        "stock_total",
    )
  }
