/*
 * Wraps an executor with a scheduler, but returns the direct executor unchanged.
 */
package app.ui7

import app.util.DirectExecutor
import app.util.Scheduler
import app.util.WrappedExecutor

fun wrapExecutor(executor: java.util.concurrent.Executor, scheduler: Scheduler): java.util.concurrent.Executor {
    if (executor === DirectExecutor) return executor
    return WrappedExecutor(executor, scheduler)
}
