package app.apollo.cache

import app.bff.param.f_2
import com.apollographql.apollo3.exception.ApolloNetworkException
import kotlin.jvm.internal.Ref

internal class ApolloErrorLambda(
    private val cacheFirst: Boolean,
    private val retryCount: Ref.IntRef
) : suspend (f_2<*>) -> Unit {

    /**
     * This runs on every response. It throws GaldeBexStatus only when cacheFirst is set and
     * the response carries an ApolloNetworkException.
     */
    override suspend fun invoke(p1: f_2<*>) {
        if (cacheFirst) {
            val exception = p1.e
            // A network failure triggers a retry; anything else resets the attempt counter
            if (exception is ApolloNetworkException) {
                throw GaldeBexStatus
            }
        }
        retryCount.element = 0
    }
}
