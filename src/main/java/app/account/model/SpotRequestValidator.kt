/*
 * Copies five inputs and a collector into a fresh instance bound to the caller's continuation,
 * then runs it once. That run checks the inputs, emits a single Boolean and finishes with Unit.
 */
package app.account.model

import zallato.`fun`.myroute.data.entity.account.MySpot
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function7

/**
 * Emits whether a request may be sent: the address is not blank, a spot or a place is set,
 * and neither [isBlocked] nor [isPending] is set.
 */
class SpotRequestValidator(
    completion: Continuation<Any?>?,
) : SuspendLambda(7, completion), Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    var isBlocked: Boolean = false
    var isPending: Boolean? = null
    var label: Int = 0
    var collector: FlowCollector<Boolean>? = null
    var address: String? = null
    var spot: MySpot? = null
    var place: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?): Any? {
        val collector = p1 as FlowCollector<Boolean>?
        val address = p2 as String?
        val spot = p3 as MySpot?
        val isBlocked = p5 as Boolean
        val isPending = p6 as Boolean?
        val cont = p7 as Continuation<Any?>?
        val spotRequestValidator = SpotRequestValidator(cont)
        spotRequestValidator.collector = collector
        spotRequestValidator.address = address
        spotRequestValidator.spot = spot
        spotRequestValidator.place = p4
        spotRequestValidator.isBlocked = isBlocked
        spotRequestValidator.isPending = isPending
        return spotRequestValidator.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(scope: Result<Any?>): Any? {
        val scope2 = this.collector
        val scope3 = this.address
        val scope4 = this.spot
        val scope5 = this.place
        val scope6 = this.isBlocked
        val scope7 = this.isPending
        val rv = CoroutineSingletons.COROUTINE_SUSPENDED
        val importHint = this.label
        if (importHint != 0) {
            if (importHint != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            scope.getOrThrow()
        } else {
            scope.getOrThrow()

            // With address "Main St", spot null, place set and both flags false, the result is
            // true. A blank address such as "  " gives false whatever else is set. isPending must
            // be non-null, or the !! throws.
            val booleanCond = !scope3.isNullOrBlank() &&
                (scope4 != null || scope5 != null) &&
                !scope6 &&
                !scope7!!

            // Inputs are cleared before emit so the suspended step no longer holds them; isBlocked
            // is a primitive and keeps its value.
            this.collector = null
            this.address = null
            this.spot = null
            this.place = null
            this.isPending = null
            this.isBlocked = scope6
            this.label = 1

            // If emit suspends, the resume enters the label 1 branch, which only rethrows a
            // failure and then returns Unit.
            if (scope2!!.emit(booleanCond, this) === rv) {
                return rv
            }
        }
        return Unit
    }
}
