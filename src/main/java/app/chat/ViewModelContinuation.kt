/*
 * Keeps the view model's message refresh going across suspensions. result stores the value
 * delivered on resume, and label stores the point to continue from.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [InquiryChatViewModel]'s message refresh. */
internal class ViewModelContinuation(
    @JvmField val viewModel: InquiryChatViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Int.MIN_VALUE sets label's sign bit. A suspend function's state machine reads this bit
        // as a resume, while the low bits keep the state.
        label = label or Int.MIN_VALUE
        // Re-enters refreshMessages with this continuation
        return (InquiryChatViewModel.Companion::refreshMessages as (InquiryChatViewModel, Continuation<Any?>) -> Any?)(viewModel, this)
    }
}
