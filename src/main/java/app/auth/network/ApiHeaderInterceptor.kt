/*
 * Adds fixed client headers and a terminal identifier to every outgoing request, then passes the
 * rebuilt request down the chain.
 */
package app.auth.network

import coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import net.chain.Chain
import net.obderia.HttpInterceptor
import okhttp3.Response
import app.ticket8.TokenStore as ApiHeaderStore

class ApiHeaderInterceptor(
    private val language: String,
    private val apiHeaderStore: ApiHeaderStore
) : HttpInterceptor {

    companion object {
        private const val VERSION = "MyRoute:A:4.34.0"
    }

    override fun intercept(chain: Chain): Response {
        val originalRequest = chain.request
        val requestBuilder = originalRequest.newBuilder().apply {
            header("Version", VERSION)
            header("Content-Language", language)
            header("Accept", "application/json")
            // runBlocking holds the calling network thread until the store's suspend getToken
            // returns, so the value is ready before proceed is called.
            header("terminalId", runBlocking(EmptyCoroutineContext) { apiHeaderStore.getToken() })
        }.build()
        return chain.proceed(requestBuilder)
    }
}
