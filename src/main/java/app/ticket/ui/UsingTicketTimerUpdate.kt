/*
 * Performs one tick of the using-ticket screen's clock for caseIndex 0, with each untyped
 * constructor argument cast on use. Once Tokyo time is past the ticket's expiry, a time-restricted
 * ticket is marked expired and its countdown cancelled; other tickets call the fragment's expiry
 * handler. Before expiry, it refreshes the time range once per second, rewrites the date and time
 * labels, and reposts the timer runnable after 10 ms, so ticks repeat until expiry.
 */
package app.ticket.ui

import androidx.fragment.app.v1_2
import app.ui7.TokyoTime
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import kotlinx.coroutines.CoroutineScope
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * caseIndex 0: the using-ticket screen's clock tick (its other kinds, another screen's update effects and the commuter
 * pass settings' action, stand in UsingTicketTimerUpdateOtherKinds.kt, outside the build).
 */
class UsingTicketTimerUpdate(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val caseIndex: Int,
) {
    /**
     * Case 0 yields Unit typed as Any, and any other index throws.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any = when (caseIndex) {
        0 -> timerTick()
        else -> throw IllegalArgumentException("kind $caseIndex")
    }

    private suspend fun timerTick() {
        // Arguments of the wrong type fail with a ClassCastException.
        val fragment = first as UsingTicketFragment
        val ticker = second as v1_2
        val displayedDateTime = third as ZonedDateTime
        val dayFormatter = fourth as DateTimeFormatter
        val timeFormatter = fifth as DateTimeFormatter
        val nowZoned = TokyoTime.nowInTokyo()
        val hasTimeRestriction = fragment.viewModel.uiState.value.timeRestrictedInfo != null
        if (nowZoned.isAfter(fragment.expireDateTime)) {
            if (hasTimeRestriction) {
                fragment.run {
                    viewModel.updateTimeRange()
                    viewModel.setExpired(true)
                    showTimeRestrictionExpired()
                    // Clearing the field after cancelling leaves no countdown to cancel again.
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            } else {
                fragment.onTicketExpired()
            }
        } else {
            // ticker.e holds the last second seen; with ticks about 10 ms apart, a second of 59 is
            // skipped until it turns to 0.
            if (nowZoned.second != ticker.e) {
                // 1秒毎に一度だけ
                ticker.e = nowZoned.second
                fragment.viewModel.updateTimeRange()
            }
            // True when there is no restriction info or its state is running, and false only when
            // a state exists and reports not running.
            if (fragment.viewModel.uiState.value.timeRestrictedInfo?.state?.isRunning() != false) {
                // displayedDateTime is fixed per instance, so once the day differs the date label
                // is rewritten on every tick.
                if (displayedDateTime.dayOfMonth != nowZoned.dayOfMonth) {
                    fragment.binding.tvTodayDatetime.text = dayFormatter.format(nowZoned)
                }
                fragment.binding.tvCountdown.text = timeFormatter.format(nowZoned)
            }
            fragment.timerRunnable?.let {
                // Expired ticks never reach this repost, so the loop stops there, as it does when
                // the handler or runnable is null.
                fragment.handler?.postDelayed(it, 10L)
            }
        }
    }
}
