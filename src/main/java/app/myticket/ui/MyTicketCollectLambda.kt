/*
 * Ties MyTicketFragment's dialog state to its view lifecycle. collectOnStarted repeats
 * collectDialogState each time the view reaches STARTED and cancels it when the view drops below.
 */
package app.myticket.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.feature.myticket.MyTicketFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels an unfinished handleDialogState call when a newer state arrives.
 */
fun collectDialogState(fragment: MyTicketFragment): suspend CoroutineScope.() -> Unit = {
        val viewModel = fragment.viewModel
        viewModel.dialogState.collectLatest { state ->
            fragment.handleDialogState(state)
        }
    }

fun collectOnStarted(fragment: MyTicketFragment): suspend CoroutineScope.() -> Unit = {
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            collectDialogState(fragment)
        )
    }
