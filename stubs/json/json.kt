// The GraphQL client's JSON reader and writer (com.apollographql.apollo3.api.json) under the renamed package json.
package json

typealias JsonReader3 = com.apollographql.apollo3.api.json.JsonReader
typealias JsonReader = com.apollographql.apollo3.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
