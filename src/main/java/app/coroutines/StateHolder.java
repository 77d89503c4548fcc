package app.coroutines;

import r70.f2_2;
import r70.n1_2;

import app.dispatch.YouTubeUiState;

public final class StateHolder extends u7.g1_2 {

    /**
     * Starts from a YouTubeUiState built with null, false and true.
     */
    public final f2_2 state = r70.t_2.c(new YouTubeUiState(null, false, true));

    // Read-only view of the mutable state above.
    public final n1_2 stateView = new n1_2(this.state);
}
