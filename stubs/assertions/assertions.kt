// The GraphQL client's missing-field check under the renamed package assertions (also as Assertions.missingField).
package assertions

import com.apollographql.apollo3.api.json.JsonReader

fun throwMissingField(reader: JsonReader, name: String): Nothing = com.apollographql.apollo3.api.missingField(reader, name)

/** The same check as a member, as the ntix adapters call it. */
object Assertions {
    @JvmStatic
    fun missingField(reader: JsonReader, name: String): Nothing = throwMissingField(reader, name)
}
