/*
 * Runs one of several suspend state updates chosen by kind, casting receiver to the type that kind
 * expects and using index and offset as that update's values. Kind 0 shows a node's target when
 * the line count changes by one, and kinds 1 and 2 finish a resend countdown. Kinds 3, 5 and any
 * other kind scroll or move to index, and kind 4 counts down 600 seconds before refreshing a
 * session.
 */
package app.adapters

import account.email.AuthCodeViewModel
import account.verify.VerifyCodeViewModel
import androidx.lifecycle.viewModelScope
import app.timer.SessionTimerViewModel
import app.ui.compose4.ComposeDefaults
import app.ui.compose4.QueryHolder
import holder.StateHolder
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import scroll.ItemScrollState

/**
 * 画面状態を更新する処理。[kind] で処理内容を切り替える。
 */
class StateRefreshLambda(
    private val receiver: Any?,
    private val index: Int,
    private val offset: Int,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 は監視している値の変化量
                val step = p1 as Int
                // Only a change of exactly one line in either direction, such as 3 to 4 or 4 to 3,
                // shows the target; zero and larger jumps do nothing.
                if (abs(step) == 1) {
                    val target = (receiver as TextFieldNode).coroutineScopedTo
                    if (target != null) {
                        coroutineScope { target.show() }
                    }
                }
            }
            1 -> {
                val uiState = (receiver as AuthCodeViewModel).mutableUiState
                // A nonzero index is the seconds left and is only written; index 0 waits one more
                // second, then enables resend and sets the count to 0.
                if (index != 0) {
                    uiState.update { it.copy(remainingSeconds = index) }
                    return
                }
                delay(1000L)
                uiState.update { it.copy(isResendEnabled = true, remainingSeconds = 0) }
            }
            2 -> {
                val uiState = (receiver as VerifyCodeViewModel).mutableUiState
                if (index != 0) {
                    uiState.update { it.copy(remainingSeconds = index) }
                    return
                }
                delay(1000L)
                uiState.update { it.copy(isResendEnabled = true, remainingSeconds = 0) }
            }
            3 -> {
                val holder = receiver as QueryHolder
                holder.scrollState.animateScrollTo(index, ComposeDefaults.scrollAnimationSpec)
            }
            4 -> {
                val viewModel = receiver as SessionTimerViewModel
                // 1秒ごとに残り時間を減らし、0になった時点で処理を起動する
                var remaining = 600
                // The loop ticks 601 times: the refresh fires after the 600th second, when
                // remaining reaches 0, and one more tick takes remaining to -1 and ends the loop.
                while (remaining >= 0) {
                    delay(1000L)
                    remaining--
                    if (remaining == 0) {
                        val items = viewModel.items
                        // Launching in viewModelScope runs the refresh as its own coroutine rather
                        // than inside this countdown.
                        viewModel.viewModelScope.launch { viewModel.refresh(items) }
                    }
                }
            }
            // Only this kind uses offset.
            5 -> {
                (receiver as ItemScrollState).snapToItem(index, offset)
            }
            else -> {
                (receiver as StateHolder).controller.moveTo(index)
            }
        }
    }
}
