/*
 * Lets AccountSettingsViewModel.syncMailAddress resume after it suspends, with this object
 * carrying its saved fields between calls. On each resume it stores the outcome in pendingResult,
 * sets the top bit of stateFlags and calls syncMailAddress again with a null profile and itself.
 * The suppressions allow extending the library's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.account.settings

import account.ProfileSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerStateContinuation(
    private val owner: AccountSettingsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: ProfileSource? = null
    var pendingResult: Any? = null
    var stateFlags = 0
    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.pendingResult = value
        stateFlags = (stateFlags or Int.MIN_VALUE)
        // Re-enters syncMailAddress with this continuation
        val syncMailAddress = AccountSettingsViewModel::syncMailAddress as
                (AccountSettingsViewModel, ProfileSource?, Continuation<Any?>) -> Any?
        return syncMailAddress(owner, null, this)
    }
}
