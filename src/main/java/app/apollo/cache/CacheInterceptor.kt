/*
 * Adds retry with exponential backoff to the chain's responses when either optional request flag
 * is set, and otherwise passes them through unchanged. A network failure seen while request.i is
 * true restarts collection.
 */
package app.apollo.cache

import app.bridge.j_2
import app.bff.param.d_2
import app.bff.param.f_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

internal class CacheInterceptor : ChainInterceptor {

    override fun intercept(request: d_2<*>, chain: j_2): Flow<f_2<*>> {
        val shouldCache: Boolean = request.j ?: false
        val fetchCache: Boolean = request.i ?: false
        if (!shouldCache && !fetchCache) {
            return chain.j(request)
        }
        // Both lambdas share this counter: each response resets it to 0 and each retry increments
        // it.
        val retryCount = Ref.IntRef()
        val upstream = chain.j(request)
        return flow<f_2<*>>(GroupFetchLambda(0, shouldCache, upstream = upstream))
            .onEach(ApolloErrorLambda(fetchCache, retryCount))
            .retryWhen(RetryBackoffLambda(retryCount, this))
    }
}
