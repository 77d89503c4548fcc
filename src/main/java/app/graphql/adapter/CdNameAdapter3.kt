/*
 * Maps a JSON object with the keys "cd" and "name" to UseType1 and back. read stores each
 * recognised key as it arrives and builds the value after the loop, so a key that never appears
 * stays null. write emits both key names in a fixed order and never opens or closes the object
 * itself.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UseType1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CdNameAdapter3 : Adapter<UseType1> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseType1 {
        var cd: Int? = null
        var name: String? = null

        while (true) {
            // ドキュメントを順番に読み込み、そのnameがどのフィールドに該当するかを返す
            when (reader.selectName(FIELD_NAMES)) {
                0 -> cd = Adapters.nullableInt.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break
            }
        }

        return UseType1(
            cd = cd,
            name = name,
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseType1) {
        writer.name("cd")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.cd)

        writer.name("name")
        Adapters.nullableString.write(writer, customScalarAdapters, value.name)
    }

    /**
     * The index selectName returns is a position in this list, so branch 0 fills cd and branch 1
     * fills name. Reordering the list without the when branches would swap the two values.
     */
    val FIELD_NAMES = listOf("cd", "name")
  }
