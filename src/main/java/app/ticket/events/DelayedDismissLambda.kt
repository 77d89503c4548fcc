/*
 * Waits five seconds, then passes type and ItemUpdateLambda(4) to updateItem; if the coroutine is
 * cancelled during the delay, no update happens.
 */
package app.ticket.events

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * 5 秒待ってから type の位置の項目を updateItem で更新する
 */
class DelayedDismissLambda(
    private val type: Int,
    private val viewModel: MyTicketViewModel,
) {
    suspend fun invoke() {
        delay(5000L.milliseconds)
        viewModel.updateItem(type, ItemUpdateLambda(4))
    }
}
