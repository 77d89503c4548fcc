/*
 * Converts PrivacyPolicy to and from a JSON object with the optional keys text and replaceList.
 * StyledTextAdapter converts each element of replaceList. read leaves an absent key null, and
 * write names both keys every time.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.PrivacyPolicy
import app.ticket9.ReplaceList2
import app.bff.param.Adapters.list
import app.bff.param.Adapters.nullable
import app.bff.param.Adapters.obj
import app.bff.param.nullableStringAdapter

object TextReplaceAdapter3 : Adapter<PrivacyPolicy> {
    /**
     * replaceList is camelCase in JSON, unlike the snake_case keys in the other adapters here, so
     * key and property share one spelling.
     */
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacyPolicy {
        var text: String? = null
        var replaceList: List<ReplaceList2?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = nullableStringAdapter.read(reader, customScalarAdapters)
                // Both the list and each of its elements may be null, matching
                // List<ReplaceList2?>?, and write must keep the same nullable(list(nullable(...)))
                // chain.
                1 -> replaceList =
                    nullable(list(nullable(obj(StyledTextAdapter)))).read(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }

        return PrivacyPolicy(
            text = text,
            replaceList = replaceList,
        )
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PrivacyPolicy
    ) {
        writer.name("text")
        nullableStringAdapter.write(writer, customScalarAdapters, value.text)
        writer.name("replaceList")
        nullable(list(nullable(obj(StyledTextAdapter))))
            .write(writer, customScalarAdapters, value.replaceList)
    }
}
