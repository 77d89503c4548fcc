// The GraphQL client's JSON writer (com.apollographql.apollo3.api.json) under the renamed package app.graphql.json.
package app.graphql.json

typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
