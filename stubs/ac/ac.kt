// ac: the GraphQL client (e_2, Apollo's ApolloClient) under its renamed name: the app's network.HttpClient, which holds
// it; and Apollo's ApolloClient.Builder (c_2: k the server URL, m whether HTTP error bodies are exposed, f the HTTP
// interceptors, a() builds the client).
package ac

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.http.HttpInterceptor

typealias e_2 = network.HttpClient

class c_2 {
    var k: String? = null
    var m: Boolean = false
    val f: MutableList<HttpInterceptor> = ArrayList()

    fun a(): e_2 = e_2(
        ApolloClient.Builder().apply {
            k?.let { serverUrl(it) }
            httpExposeErrorBody(m)
            f.forEach { addHttpInterceptor(it) }
        }.build(),
    )
}
