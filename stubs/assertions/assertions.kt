// The GraphQL client's missing-field check under the renamed package assertions.
package assertions

import com.apollographql.apollo3.api.json.JsonReader

fun throwMissingField(reader: JsonReader, name: String): Nothing = com.apollographql.apollo3.api.missingField(reader, name)
