/*
 * Wraps a one-argument callback so that each value a flow emits is passed straight to it. Equality
 * and hashing follow the function-reference delegate rather than the adapter instance.
 */
package app.ui.compose5

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.FlowCollector

// Adapts a plain callback to a FlowCollector (suspend conversion of a function reference)
class SuspendFunctionAdapter(val function: Function1<Any?, Unit>) : FlowCollector<Any?>,
    FunctionAdapter {
    /**
     * Runs the callback without suspending.
     */
    override suspend fun emit(value: Any?) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = FunctionReferenceImpl(
        2,
        function,
        Intrinsics.Kotlin::class.java,
        "suspendConversion0",
        "invokeSuspend\$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    )

    /**
     * Matches only collectors that are also function adapters and have an equal delegate.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FlowCollector<*>) {
            if (other is FunctionAdapter) {
                return getFunctionDelegate() == other.functionDelegate
            }
        }
        return false
    }

    /**
     * Uses the same delegate as equals, so equal adapters hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
