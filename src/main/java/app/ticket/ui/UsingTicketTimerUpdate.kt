package app.ticket.ui

import app.dispatch4.ActionRunner
import androidx.fragment.app.v1_2
import animation.AnimationState
import app.ui7.TokyoTime
import effects.SyncEffect
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import platform.ViewController
import app.galdebex.settings.CpSettingsViewModel
import app.galdebex.settings.NavigateNext
import purchase.NoAction
import app.galdebex.settings.PurchaseSettingsUiState
import purchase.ReceiverRequested
import purchase.SecondRequested
import runner.ActionEffect
import scroll.ScrollController
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * caseIndex ごとに別の処理を行う（0: タイマー更新、1: 更新処理の起動、2: 設定画面のアクション処理）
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
     * Builds the case-1 instance: first is unused, and the two effects started later receive 10
     * and 11.
     */
    constructor(
        animationState: AnimationState,
        viewController: ViewController,
        scrollController: ScrollController,
        action: ActionRunner,
    ) : this(null, animationState, viewController, scrollController, action, 1)

    /**
     * Any index other than 0 or 1 runs the settings action handling, so the slots must hold the
     * types that case casts to.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any = when (caseIndex) {
        0 -> timerTick()
        1 -> launchUpdates(scope)
        else -> handleAction()
    }

    /**
     * Every slot is cast unchecked; a wrong type throws ClassCastException at the first failing
     * cast.
     */
    private suspend fun timerTick() {
        val fragment = first as UsingTicketFragment
        val ticker = second as v1_2
        val displayedDateTime = third as ZonedDateTime
        val dayFormatter = fourth as DateTimeFormatter
        val timeFormatter = fifth as DateTimeFormatter
        val nowZoned = TokyoTime.nowInTokyo()
        val hasTimeRestriction = fragment.viewModel.uiStateHolder.state.value.timeRestrictedInfo != null
        // Past expiry with a time restriction, the fragment stays and shows the expired state;
        // otherwise onTicketExpired takes over. Neither branch reposts the timer.
        if (nowZoned.isAfter(fragment.expireDateTime)) {
            if (hasTimeRestriction) {
                fragment.run {
                    viewModel.updateRemainingTime()
                    viewModel.setExpired(true)
                    showTimeRestrictionExpired()
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            } else {
                fragment.onTicketExpired()
            }
        } else {
            if (nowZoned.second != ticker.e) {
                // 1秒毎に一度だけ
                ticker.e = nowZoned.second
                fragment.viewModel.updateRemainingTime()
            }
            // A missing restriction or state counts as running, so the clock keeps updating when
            // there is no time restriction.
            if (fragment.viewModel.uiStateHolder.state.value.timeRestrictedInfo?.state?.isRunning() != false) {
                // The date text is only rewritten when the day differs from displayedDateTime's
                // day.
                if (displayedDateTime.dayOfMonth != nowZoned.dayOfMonth) {
                    fragment.binding.dateText.text = dayFormatter.format(nowZoned)
                }
                fragment.binding.timeText.text = timeFormatter.format(nowZoned)
            }
            fragment.timerRunnable?.let {
                // Reposting every 10 ms is why the remaining-time update is gated on the seconds
                // field above.
                fragment.handler?.postDelayed(it, 10L)
            }
        }
    }

    private fun launchUpdates(scope: CoroutineScope): Job {
        val animationState = second as AnimationState
        val viewController = third as ViewController
        val scrollController = fourth as ScrollController
        // This job is not returned; only the action effect's job goes back to the caller.
        scope.launch { SyncEffect(animationState, viewController, scrollController, 10)(this) }
        val action = fifth as ActionRunner
        return scope.launch { ActionEffect(animationState, action, 11)(this) }
    }

    private suspend fun handleAction() {
        val state = first as PurchaseSettingsUiState
        // After dispatch the action is reset to NoAction, so a later state emission does not run
        // the same callback again.
        when (val action = state.action) {
            NoAction -> Unit
            ReceiverRequested -> (second as () -> Unit)()
            SecondRequested -> (third as () -> Unit)()
            is NavigateNext ->
                (fourth as (String, Int) -> Unit)(action.passCode, action.price)
        }
        (fifth as CpSettingsViewModel).mutableUiState.update { it.copy(action = NoAction) }
    }
}
