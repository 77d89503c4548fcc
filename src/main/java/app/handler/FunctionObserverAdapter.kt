/*
 * Adapts a one-argument function into a LiveData Observer that calls it on each change. kind
 * selects a branch, but every branch does the same thing. Equality and hashing follow the wrapped
 * function, so two adapters around the same function are equal whatever their kind.
 */
package app.handler

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T>(
    private val kind: Int,
    private val function: Function1<T, Any?>,
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        when (kind) {
            0 -> function(value)
            1 -> function(value)
            2 -> function(value)
            else -> function(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal,
            // even one of another class.
            0 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            2 -> function.hashCode()
            else -> function.hashCode()
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> function
            1 -> function
            2 -> function
            else -> function
        }
    }
}
