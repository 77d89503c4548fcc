// app.flow.FlowState: a Compose runtime Snapshot under a renamed name, with its read observer.
package app.flow;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.jvm.functions.Function1;

public final class FlowState {
    final Snapshot snapshot;

    FlowState(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    public Function1 readObserver() {
        return snapshot.getReadObserver();
    }

    /** {@link #readObserver} as the prefetch lambda names it. */
    public Function1 pendingAction() {
        return readObserver();
    }
}
