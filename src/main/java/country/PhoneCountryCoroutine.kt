@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package country

import zallato.`fun`.myroute.data.value.Country
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * ActionCoroutine's kinds 7 and 8, moved out as they stand: the phone number's country: the chosen country's ISD code
 * stored and the number validated again (7), the number stored (8). caseId picks the body and never changes after
 * construction; holder and captured are its inputs.
 *
 * It stays outside the build: country.PhoneCountryViewModel is another version's and in no file; nothing constructs
 * these kinds.
 */
class PhoneCountryCoroutine(
    @JvmField var holder: Any?,
    @JvmField val captured: Any?,
    continuation: Continuation<*>?,
    @JvmField val caseId: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 is the first run, and each case sets its own value
     * before a suspending call so that the resume goes to the matching branch. Any value a case
     * does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a fresh instance with the same caseId and the same inputs, so each start begins at
     * label 0. A holder or captured of the wrong type for the case fails here with
     * ClassCastException; a caseId that this class does not hold throws IllegalArgumentException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (caseId) {
            7 -> PhoneCountryCoroutine(holder as PhoneCountryViewModel, captured as Country, completion, 7)
            8 -> PhoneCountryCoroutine(holder as PhoneCountryViewModel, captured as String, completion, 8)
            else -> throw IllegalArgumentException("kind $caseId")
        }
        return coroutine as Continuation<Unit>
    }

    /**
     * Every case requires an o70.f0_2 receiver. Any other receiver type throws ClassCastException,
     * even in cases that never read it. The body runs on the new copy, so this instance's label
     * stays untouched.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope: Any? = receiver as kotlinx.coroutines.CoroutineScope
        return (create(scope, completion as Continuation<*>) as PhoneCountryCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            7 -> {
                val viewModel = holder as PhoneCountryViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val isdCodeFlow = viewModel.mutableIsdCode
                        val isdCode = (captured as Country).isdCode
                        label = 1
                        isdCodeFlow.l(isdCode)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Validation runs after the ISD code is stored, so it checks the current number
                // against the new code.
                viewModel.validate(viewModel.mutablePhoneNumber.value as String)
                return Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val phoneNumberFlow = (holder as PhoneCountryViewModel).mutablePhoneNumber
                        val phoneNumber = captured as String
                        label = 1
                        phoneNumberFlow.l(phoneNumber)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
