package app.apollo.cache

import app.bff.param.f_2
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class RetryBackoffLambda(
    private val retryCount: Ref.IntRef,
    private val owner: CacheInterceptor
) : suspend (FlowCollector<f_2<*>>, Throwable, Long) -> Boolean {

    /**
     * Only GaldeBexStatus is retried. The counter is incremented before the delay, so
     * successive retries wait 2, 4 and then 8 seconds until a response resets it.
     */
    override suspend fun invoke(p1: FlowCollector<f_2<*>>, p2: Throwable, p3: Long): Boolean {
        if (p2 !is GaldeBexStatus) return false
        retryCount.element++
        // Waits 2^n seconds before the next attempt
        delay(2.0.pow(retryCount.element.toDouble()).toDuration(DurationUnit.SECONDS))
        return true
    }
}
