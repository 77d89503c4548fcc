@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [InquiryChatViewModel]'s message refresh. */
class ViewModelContinuation(
    @JvmField val viewModel: InquiryChatViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value holds either the value or its failure wrapper, so refreshMessages receives
        // both outcomes.
        this.result = result.value
        label = label or Int.MIN_VALUE
        // This continuation is handed back in, so refreshMessages continues with the stored label
        // and result.
        return InquiryChatViewModel.refreshMessages(viewModel, this)
    }
}
