// futures: a listenable future's internals under R8's names, handed to Guava's AbstractFuture: TaskFuture the future,
// FutureBase.valueUpdater its first-outcome-wins value set (set / setException), NULL_VALUE its null marker, FutureFailure
// its failure holder; complete(future) runs its listeners, which set has already done.
package futures

import com.google.common.util.concurrent.AbstractFuture

open class TaskFuture : AbstractFuture<Any?>() {
    internal fun setOutcome(value: Any?): Boolean = when {
        value is FutureFailure -> setException(value.exception)
        value === FutureBase.NULL_VALUE -> set(null)
        else -> set(value)
    }

    companion object {
        @JvmStatic fun complete(future: TaskFuture) {}
    }
}

class FutureFailure(@JvmField val exception: Throwable)

object FutureBase {
    @JvmField val NULL_VALUE = Any()
    @JvmField val valueUpdater = ValueUpdater()

    class ValueUpdater {
        /** Sets [update] unless the future already holds an outcome ([expected] is null: not yet set). */
        fun compareAndSetValue(future: TaskFuture, expected: Any?, update: Any?): Boolean = future.setOutcome(update)
    }
}
