// y70: kotlinx.coroutines.sync's Mutex.withLock, as the app's files import it from here.
package y70

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock as mutexWithLock

suspend inline fun <T> Mutex.withLock(owner: Any? = null, action: () -> T): T = mutexWithLock(owner, action)
