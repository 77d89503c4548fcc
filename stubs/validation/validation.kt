// The GraphQL client's missing-field check under the renamed package validation.
package validation

import com.apollographql.apollo3.api.json.JsonReader

fun missingField(reader: JsonReader, name: String): Nothing = com.apollographql.apollo3.api.missingField(reader, name)

/** The outlined argument check of an index or size: a negative value is refused. */
object Validators {
    @JvmStatic fun check(value: Int) = require(value >= 0) { "negative: $value" }
}
