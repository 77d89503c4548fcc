/*
 * Counts a ticket timer down as an mm:ss item, updating the item once per second and reloading
 * tickets when the count reaches zero.
 */
package app.ticket.events

import app.query.DbQueryFunction
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * カウントダウンタイマー。
 * remainingSeconds を "mm:ss" で項目に表示しながら 1 秒ずつ減らし、
 * 0 になったらチケットを再読み込みする。負になったら停止する。
 */
class CountdownLambda(
    private val initialSeconds: Int?,
    private val viewModel: MyTicketViewModel,
    private val targetId: Int,
) {
    suspend fun invoke() {
        // A null start falls back to 600 seconds, so the first text is 10:00; a start of 125 would
        // show 02:05.
        var remainingSeconds: Int = initialSeconds ?: 600
        while (remainingSeconds >= 0) {
            val minutes = remainingSeconds / 60
            val seconds = remainingSeconds % 60
            val displayText = String.format(Locale.US, "%02d:%02d", minutes, seconds)
            viewModel.updateItem(targetId, DbQueryFunction(displayText, 26))
            delay(1000.milliseconds)
            remainingSeconds--
            if (remainingSeconds == 0) {
                // This runs once, after the decrement to 0 and before the final 00:00 update; a
                // start of 0 or below never reloads.
                MyTicketViewModel.reloadTickets(viewModel, null, null, 3)
            }
        }
    }
}
