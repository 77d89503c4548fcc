/*
 * Holds a mutable state flow seeded with YouTubeUiState(null, false, true). The stateView
 * initializer reads state, so state must stay declared first.
 */
package app.coroutines;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.dispatch.YouTubeUiState;

public final class StateHolder extends u7.g1_2 {

    public final MutableStateFlow state = r70.t_2.c(new YouTubeUiState(null, false, true));

    // Read-only view of the mutable state above.
    public final StateFlow stateView = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.state);
}
