/*
 * Fetches a ticket count, caches the message, then optionally posts an event carrying both.
 */
package app.ticket.usage

import kotlin.jvm.internal.Ref

// 取得的張數寫回 number，呼叫端之後會再讀取
suspend fun CacheStore.sendForceStop(
    owner: TicketUsageRepository,
    number: Ref.IntRef,
    forceStopMessage: Any?,
    showForceStopToast: Boolean
) {
    number.element = owner.getForceStopTicketNumber().fetch().toInt()
    write(forceStopMessage)
    // The hash falls back to 0 for a null message, and the count must already be fetched above.
    if (showForceStopToast) owner.eventsChannel.post(
        DataStoreSuccess(forceStopMessage, forceStopMessage?.hashCode() ?: 0, number.element)
    )
}
