// The GraphQL client's missing-field check under the renamed package checks.
package checks

import com.apollographql.apollo3.api.json.JsonReader

fun missingField(reader: JsonReader, name: String): Nothing = com.apollographql.apollo3.api.missingField(reader, name)
