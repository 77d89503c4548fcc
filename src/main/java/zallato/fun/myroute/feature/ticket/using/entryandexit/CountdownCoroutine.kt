package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Ticks once per second, showing the remaining time as mm:ss (ten minutes when no duration is given).
internal suspend fun EntryExitUsingTicketViewModel.countdown(
    duration: Int?
) {
    val safeDuration = duration ?: 600
    var secondsRemaining = safeDuration

    // 125 seconds shows "02:05" first; the loop ends after "00:00" has been shown for one second.
    while (secondsRemaining >= 0) {
        val formatted = String.format(
            Locale.US,
            "%02d:%02d",
            secondsRemaining / 60,
            secondsRemaining % 60
        )

        uiState.update { it.copy(countdown = formatted) }

        delay(1000)
        secondsRemaining--

        if (secondsRemaining == 0) {
            // Runs a second before "00:00" appears; a duration of 0 or less never reaches it.
            onCountdownFinished()
        }
    }
}
