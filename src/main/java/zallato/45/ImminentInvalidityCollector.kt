/*
 * Passes each ticket notice to a new ImminentInvalidityUpdater; collectLatest cancels an
 * unfinished update once a newer notice arrives.
 */
package zallato.`45`

import kotlinx.coroutines.flow.collectLatest

/**
 * 無効化間近チケットが存在するかを購読するコレクタ。
 */
internal class ImminentInvalidityCollector(private val model: BrivoZoViewModel) {
    suspend operator fun invoke() {
        model.ticketRepository.ticketNotice().collectLatest { summary ->
            ImminentInvalidityUpdater(model).update(summary)
        }
    }
}
