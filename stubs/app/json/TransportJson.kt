// The GraphQL client's JSON reader (com.apollographql.apollo3.api.json.JsonReader) under the name app/core2/TransportMapper.kt reads the reservation answer's status with.
package app.json

typealias JsonReader2 = com.apollographql.apollo3.api.json.JsonReader
