/*
 * Maps a facility JSON object to a UsageShopInfo and back. read loops over the keys and hands each
 * to a scalar adapter, or to ShopStockAdapter for shop, then assembles the result. write emits the
 * four keys in RESPONSE_NAMES order. facility_cd and shop are required, while both name fields may
 * be absent or null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Shop3
import app.ticket9.UsageShopInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object FacilityAdapter : Adapter<UsageShopInfo> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageShopInfo {
        var facility_cd: String? = null
        var facility_name: String? = null
        var facility_name_ja: String? = null
        var shop: Shop3? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated key overwrites the earlier value, because each branch simply
                // reassigns its variable.
                0 -> facility_cd = Adapters.stringAdapter.read(reader, customScalarAdapters)

                1 -> facility_name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                2 -> facility_name_ja =  Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                3 -> shop = Adapters.adapterOf(ShopStockAdapter).read(reader, customScalarAdapters)

                else -> break
            }
        }
        // Required fields fail through missingField when their key never appeared. For example, an
        // object with only facility_cd and facility_name raises for shop, while facility_name_ja
        // just stays null.
        return UsageShopInfo(
            facilityCd = facility_cd ?: missingField(reader, "facility_cd"),
            facilityName = facility_name,
            facilityNameJa = facility_name_ja,
            shop = shop ?: missingField(reader, "shop")
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageShopInfo) {
        writer.name("facility_cd")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.facilityCd)
        writer.name("facility_name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.facilityName)
        writer.name("facility_name_ja")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.facilityNameJa)
        writer.name("shop")
        Adapters.adapterOf(ShopStockAdapter).write(writer, customScalarAdapters, value.shop)
    }

    private val RESPONSE_NAMES: List<String> =
        listOf("facility_cd", "facility_name", "facility_name_ja", "shop")
}
