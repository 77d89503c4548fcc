/*
 * Converts Facility2, which holds a code, two name strings and a list of Shop2 entries, to and
 * from JSON. w reads cd with c_2.a, name and name_ja with c_2.f, and shops through a chain around
 * ProductStockAdapter. It then calls missingField if cd or shops is still null. H writes the four
 * keys in the order of fieldNames.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Facility2
import app.ticket9.Shop2
import com.apollographql.apollo3.api.missingField

object StoreGroupAdapter: a_2<Facility2> {
    val fieldNames = listOf("cd", "name", "name_ja", "shops")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Facility2 {
        var cd: String? = null
        var name: String? = null
        var nameJa: String? = null
        // While reading, both the list and each of its entries may be null; after the checks, only
        // the list itself is known to be non-null.
        var shops: List<Shop2?>? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> cd = c_2.a.w(reader, customScalarAdapters)
                1 -> name = c_2.f.w(reader, customScalarAdapters)
                2 -> nameJa = c_2.f.w(reader, customScalarAdapters)
                // ProductStockAdapter is wrapped in c_2.c, then c_2.b, then c_2.a to give
                // List<Shop2?>. H builds the same chain but calls X on it instead of H.
                3 -> shops = c_2.a(c_2.b(c_2.c(ProductStockAdapter, false))).w(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        if (cd == null) {
            missingField(reader, "cd")
        }

        // cd is checked before shops, so when both are absent missingField reports cd.
        if (shops == null) {
            missingField(reader, "shops")
        }

        return Facility2(
            cd = cd,
            name = name,
            nameJa = nameJa,
            shops = shops
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Facility2) {
        writer.P0("cd")
        c_2.a.H(writer, customScalarAdapters, value.cd)
        writer.P0("name")
        c_2.f.H(writer, customScalarAdapters, value.name)
        writer.P0("name_ja")
        c_2.f.H(writer, customScalarAdapters, value.nameJa)
        writer.P0("shops")
        c_2.a(c_2.b(c_2.c(ProductStockAdapter, false))).X(writer, customScalarAdapters, value.shops)
    }
}
