// Stand-in for the GraphQL client's missingField, which its served 3.8.5 api lacks (a later version has it).
package com.apollographql.apollo3.api

import com.apollographql.apollo.exception.NullOrMissingField
import com.apollographql.apollo3.api.json.JsonReader

fun missingField(jsonReader: JsonReader, name: String): Nothing {
    throw NullOrMissingField("Field '$name' is missing or null at path ${jsonReader.getPath()}")
}
