package app.account.model

import app.fragment.handler.SwitchingCollector

class SuspendCallContinuation(
    private val target: SwitchingCollector
) {
    var result: Any? = null
    var label: Int = 0

    // Stores the resumed result, flags the call as resumed and re-enters the target.
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks the call as resumed and keeps the lower label bits.
        label = label or Int.MIN_VALUE
        return target.handle(null)
    }
}
