/*
 * Maps a facility JSON object to Facility3 and back, including a nested "shop" array whose
 * elements go through FacilityAdapter2. All six keys are optional: read leaves absent ones null
 * and builds the value after the loop. write emits every key in FIELD_NAMES order without opening
 * or closing the surrounding object.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Facility3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Shop4

object ShopInfoAdapter : Adapter<Facility3> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Facility3 {
        var cd: String? = null
        var name: String? = null
        var nameJa: String? = null
        var address: String? = null
        var imageUrl: String? = null
        var shop: List<Shop4?>? = null

        while (true) {
            // ドキュメントを順番に読み込み、そのnameがどのフィールドに該当するかを返す
            when (reader.selectName(FIELD_NAMES)) {
                0 -> cd = Adapters.nullableString.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
                2 -> nameJa = Adapters.nullableString.read(reader, customScalarAdapters)
                3 -> address = Adapters.nullableString.read(reader, customScalarAdapters)
                4 -> imageUrl = Adapters.nullableString.read(reader, customScalarAdapters)
                // The wrapper chain means the whole array may be null and each element may be
                // null. Non-null elements are objects read by FacilityAdapter2. For example,
                // "shop":[null,{...}] gives a two-item list whose first entry is null.
                5 -> shop = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(FacilityAdapter2,
                    false)))).read(reader, customScalarAdapters)
                else -> break
            }
        }

        return Facility3(
            cd = cd,
            name = name,
            nameJa = nameJa,
            address = address,
            imageUrl = imageUrl,
            shop = shop,
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Facility3) {
        writer.name("cd")
        Adapters.nullableString.write(writer, customScalarAdapters, value.cd)

        writer.name("name")
        Adapters.nullableString.write(writer, customScalarAdapters, value.name)

        writer.name("name_ja")
        Adapters.nullableString.write(writer, customScalarAdapters, value.nameJa)

        writer.name("address")
        Adapters.nullableString.write(writer, customScalarAdapters, value.address)

        writer.name("image_url")
        Adapters.nullableString.write(writer, customScalarAdapters, value.imageUrl)

        // This is the same wrapper chain as in read, so both directions agree on the array's
        // shape. Changing one side means changing the other.
        writer.name("shop")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(FacilityAdapter2,
            false)))).write(writer, customScalarAdapters, value.shop)
    }

    /**
     * The index order must match read's branches. Wire names here are snake_case, such as
     * image_url for imageUrl.
     */
    val FIELD_NAMES = listOf(
        "cd",
        "name",
        "name_ja",
        "address",
        "image_url",
        "shop",
    )
  }
