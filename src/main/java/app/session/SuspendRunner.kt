/*
 * Dispatches the config source through the connection while holding one semaphore permit, so
 * callers beyond the permit count suspend until one is released.
 */
package app.session

import app.config.ConfigSource
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

internal class SuspendRunner(
    val connection: Connection,
    private val source: ConfigSource,
    private val lockHolder: Semaphore,
    private val store: Dispatcher
) {

    suspend fun run(): Response = lockHolder.withPermit {
        // Coroutine cancellation interrupts the thread blocked in the await.
        runInterruptible {
            connection.withConnection {
                val task = source.dispatch(store)
                task.doAwait()
            }
        }
    }
}
