/*
 * Wraps a p_2 owner as an a2_2 whose function delegate is a bound reference to the owner's
 * scheduleFrameEndCallback. Equality and hashing both go through that delegate, so two adapters
 * are equal when their references match in bound owner, name and signature.
 */
package app.callbacks3

import app.callbacks3.a2_2
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import runtime.snapshot.p_2

public class FunctionDelegateAdapter(private val owner: p_2) : a2_2, FunctionAdapter {
    public override fun getFunctionDelegate(): Function<*> {
        // A new reference is built on each call, so equals and hashCode depend on the value
        // equality of references, not on identity.
        return FunctionReferenceImpl(
            1,
            owner,
            p_2::class.java,
            "scheduleFrameEndCallback",
            "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;",
            0
        )
    }

    public override fun equals(other: Any?): Boolean {
        if (other is a2_2 && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
