// y70: kotlinx.coroutines.sync under renamed names: Mutex and withLock.
package y70

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock as mutexWithLock

fun Mutex(locked: Boolean = false): Mutex = kotlinx.coroutines.sync.Mutex(locked)

suspend inline fun <T> Mutex.withLock(owner: Any? = null, action: () -> T): T = mutexWithLock(owner, action)
