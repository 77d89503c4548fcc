/*
 * Resumes tokenStore.save: keeps the resumed value in result, sets the sign bit of label to mark a
 * resumption, then re-enters save with this.
 */
package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReservationContinuation(
    val tokenStore: TokenStore,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    /**
     * invokeSuspend never writes key or first.
     */
    var key: androidx.datastore.preferences.core.Preferences.Key? = null

    var first: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return tokenStore.save(null, null, this)
    }
}
