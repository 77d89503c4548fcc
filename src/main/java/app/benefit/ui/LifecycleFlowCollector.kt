/*
 * Runs a block each time the view lifecycle reaches the given state, cancelling it below that
 * state, until the lifecycle is destroyed.
 */
package app.benefit.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend fun BenefitTicketContentsFragment.repeatOnViewLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit,
) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(state, block)
}
