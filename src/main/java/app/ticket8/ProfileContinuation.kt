/*
 * Resumes repository.fetchProfile: keeps the resumed value in result, sets the sign bit of label
 * to mark a resumption, then re-enters fetchProfile with this.
 */
package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProfileContinuation(
    val repository: CyroTixRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return repository.fetchProfile(this)
    }
}
