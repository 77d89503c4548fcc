// Lines of app/ticket/ui/UsingTicketTimerUpdate.kt moved out as they stood; outside the build. Its kind 1 (the update
// effects of another screen: AnimationState, platform.ViewController, scroll.ScrollController, effects.SyncEffect,
// runner.ActionEffect and app.dispatch4.ActionRunner stand in no built file) and its other kinds (the commuter pass
// settings' action: app.galdebex.settings.PurchaseSettingsUiState and purchase.NoAction, ReceiverRequested,
// SecondRequested stand in no file); its kind 0, the using-ticket screen's clock, stays in the build.
package app.ticket.ui

import app.dispatch4.ActionRunner
import animation.AnimationState
import effects.SyncEffect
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

// class UsingTicketTimerUpdate(...) {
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


    suspend operator fun invoke(scope: CoroutineScope): Any = when (caseIndex) {
        1 -> launchUpdates(scope)
        else -> handleAction()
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
// }
