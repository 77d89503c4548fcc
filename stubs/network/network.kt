// The GraphQL client (com.apollographql.apollo3.ApolloClient) under the renamed name network.HttpClient: it sends the
// app's GraphqlQuery operations and answers in the app's ApolloResponse, with a failed call's exception in it.
package network

import app.bff.param.ApolloResponse
import app.bff.param.BffData
import app.bff.param.GraphqlQuery
import app.bff.param.LibraryQuery
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException

class HttpClient(val apolloClient: ApolloClient) {
    fun query(query: GraphqlQuery): HttpCall = HttpCall(apolloClient.query(LibraryQuery(query)))

    fun close() = apolloClient.close()
}

class HttpCall(private val call: ApolloCall<BffData>) {
    fun addHttpHeader(name: String, value: String): HttpCall = HttpCall(call.addHttpHeader(name, value))

    suspend fun <D> execute(): ApolloResponse<D> =
        try {
            ApolloResponse.of(call.execute())
        } catch (e: ApolloException) {
            ApolloResponse(null, e)
        }
}
