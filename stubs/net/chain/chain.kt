// net.chain.Chain: OkHttp's Interceptor.Chain, its request read as a property (the chain's request field) and proceed handed on.
package net.chain

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class Chain(private val chain: Interceptor.Chain) {
    val request: Request get() = chain.request()

    fun proceed(request: Request): Response = chain.proceed(request)
}
