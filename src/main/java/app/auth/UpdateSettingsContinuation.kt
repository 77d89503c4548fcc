/*
 * Carries the state of updateNotificationSettings over a suspension, re-entering that function
 * with this object once the awaited call completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import zallato.`fun`.myroute.data.client.rest.request.PostNotificationSettingRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateSettingsContinuation(
    val service: NoticeRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Keeps the settings request available after the function resumes.
     */
    var request: PostNotificationSettingRequest? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit flags a resumption so the state machine continues at its saved label
        this.state = this.state or Int.MIN_VALUE
        // Handing over this object lets it read the saved label and result.
        return service.updateNotificationSettings(null, this)
    }
}
