/*
 * Converts a ChildCategory to and from the JSON fields cd and name, where cd is a required integer
 * and name a nullable string. Write emits both names in key-list order, and read collects them in
 * any order, failing when cd is absent.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ChildCategory
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CodeNameAdapter6 : Adapter<ChildCategory> {

    /**
     * Positions in this list are the branch numbers used in read, so reordering it means
     * renumbering those branches too.
     */
    private val CODE_NAME_KEYS = listOf("cd", "name")

    
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChildCategory) {
        writer.name("cd")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
    }

    
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChildCategory {

        var cd: Int? = null
        var name: String? = null

        loop@ while (true) {
            when (reader.selectName(CODE_NAME_KEYS)) {
                // A repeated cd key overwrites the earlier value, since the branch simply
                // reassigns.
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // missingField never returns, which is why only the else branch needs a return.
        if (cd == null) {
            missingField(reader, "cd")
        } else {

            return ChildCategory(cd, name)
        }
    }
}
