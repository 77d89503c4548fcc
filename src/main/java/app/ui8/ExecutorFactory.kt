/*
 * Builds an ExecutorScheduler backed by a one-thread scheduled pool. The pool is wrapped with
 * unconfigurableScheduledExecutorService, so holders of the executor cannot cast it back to
 * reconfigure the pool.
 */
package app.ui8

import app.concurrent.ExecutorScheduler
import app.thread.ThreadPriority
import java.util.concurrent.Executors

object ExecutorFactory {
    const val PRIORITY_DEFAULT = 0

    fun createScheduler(threadPriority: ThreadPriority): ExecutorScheduler {
        return try {
            ExecutorScheduler(Executors.unconfigurableScheduledExecutorService(
                Executors.newScheduledThreadPool(
                    1,
                )
            ))
        } catch (e: IllegalArgumentException) {
            // If construction throws IllegalArgumentException, INTERACTIVE priority tries the same
            // construction once more, and any other priority rethrows.
            if (threadPriority == ThreadPriority.INTERACTIVE) {
                ExecutorScheduler(Executors.unconfigurableScheduledExecutorService(
                    Executors.newScheduledThreadPool(
                        1
                    )
                ))
            } else {
                throw e
            }
        }
    }
}
