/*
 * Keeps the values of postNoticeReadStatus across a suspension: the fields hold them, and once the
 * awaited call completes, invokeSuspend re-enters the function with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import app.ticket.domain.TicketType
import zallato.`fun`.myroute.data.client.rest.response.PostNotificationsResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class NotificationsContinuation(
    val service: NoticeRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * These hold values the function needs again after it resumes.
     */
    var settings: TicketType? = null
    var retryCount: Int? = null
    var response: PostNotificationsResponse? = null
    var success: Boolean = false
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored as the Result wrapper itself, so a failure is carried too.
        this.result = result
        // Sign bit flags a resumption so the state machine continues at its saved label
        this.state = this.state or Int.MIN_VALUE
        return service.postNoticeReadStatus(null, null, false, null, this)
    }
}
