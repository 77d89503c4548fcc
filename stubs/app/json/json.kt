// The GraphQL client's JSON reader, writer and token (com.apollographql.apollo3.api.json) under the renamed package app.json.
package app.json

typealias JsonReader3 = com.apollographql.apollo3.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
typealias JsonToken = com.apollographql.apollo3.api.json.JsonReader.Token
