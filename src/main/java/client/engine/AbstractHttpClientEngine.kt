/*
 * Gives engines a lazily built coroutine context, a SupervisorJob on Dispatchers.IO, and a close
 * that runs once. The first call swaps the volatile flag from 0 to 1 and completes that job, and
 * later calls do nothing.
 */
package client.engine

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Base class for [HttpClientEngine] implementations.
 */
@OptIn(InternalAPI::class)
public abstract class AbstractHttpClientEngine : HttpClientEngine {

    public val lazyConfig: Lazy<HttpClientEngineConfig> = lazy {
        config
    }

    @Volatile
    private var closed: Int = 0

    override val supportedCapabilities: Set<HttpClientEngineCapability<*>>
        get() = emptySet()

    public val lazyCoroutineContext: Lazy<CoroutineContext> = lazy {
        SupervisorJob() + Dispatchers.IO
    }

    override val coroutineContext: CoroutineContext
        get() = lazyCoroutineContext.value

    override fun close() {
        if (CLOSED_UPDATER.compareAndSet(this, 0, 1)) {
            // Reading coroutineContext builds the lazy context if it was never used; if the Job is
            // not completable, there is nothing to complete.
            val parentJob = coroutineContext[Job] as? CompletableJob ?: return
            parentJob.complete()
        }
    }

    private companion object {
        /**
         * This must name the volatile Int field closed, or newUpdater throws when the companion
         * loads.
         */
        val CLOSED_UPDATER: AtomicIntegerFieldUpdater<AbstractHttpClientEngine> =
            AtomicIntegerFieldUpdater.newUpdater(
                AbstractHttpClientEngine::class.java,
                "closed",
            )
    }
}
