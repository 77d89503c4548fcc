/*
 * Handles a throwable from a preferences flow: an IOException becomes an emit of empty Preferences
 * to the collector, and any other throwable is rethrown. invoke wraps its arguments in a new
 * instance and runs it, and label moves from 0 to 1 across the emit, which may suspend.
 */
package app.ticket8

import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

class RetryOnIoErrorLambda(
    arity: Int,
    // Both ids run the same body; the id is passed on to new instances.
    val id: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion),
    Function3<Any?, Any?, Any?, Any?> {

    var label: Int = 0

    var flow: FlowCollector<Any?>? = null

    var throwable: Throwable? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each call gets its own instance, so separate failures never share flow, throwable or
        // label.
        val lambda = RetryOnIoErrorLambda(3, if (id == 0) 0 else 1, p3 as Continuation<Any?>?)
        lambda.flow = p1 as FlowCollector<Any?>?
        lambda.throwable = p2 as Throwable?
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val flow = this.flow
        val throwable = this.throwable
        val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                if (throwable is IOException) {
                    val editor = emptyPreferences()
                    // Both fields are cleared before the emit can suspend, so the suspended object
                    // keeps no reference to them.
                    this.flow = null
                    this.throwable = null
                    // This is set before emit, so a later resume goes to branch 1.
                    label = 1
                    if (flow!!.emit(editor, this) == suspended) {
                        return suspended
                    }
                } else {
                    throw throwable!!
                }
            }
            // This branch runs on resuming after a suspended emit: a failed resume is rethrown,
            // otherwise the lambda finishes with Unit.
            1 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
