// o70 names that app.gateway.ResultWrapper calls: k, a cancellable continuation (L reads its state), and l, the
// state of one that was cancelled. A plain stand-in: it records the result it is resumed with.
package o70

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class k : Continuation<Any?> {
    @Volatile @JvmField var state: Any? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        state = result
    }

    companion object {
        @JvmField val L: AtomicReferenceFieldUpdater<k, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(k::class.java, Any::class.java, "state")
    }
}

class l(@JvmField val cause: Throwable?)
