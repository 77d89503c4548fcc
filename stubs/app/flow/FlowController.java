// app.flow.{FlowController, FlowState}: Compose runtime's Snapshot companion (the current thread's snapshot, entering and leaving a
// non-observable snapshot, as Snapshot.withoutReadObservation does) and a snapshot's read observer under renamed names. Java, because
// those companion members are published for Compose's inline functions only.
package app.flow;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.jvm.functions.Function1;

public final class FlowController {
    private FlowController() {
    }

    public static FlowState current() {
        Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
        return snapshot == null ? null : new FlowState(snapshot);
    }

    public static FlowState push(FlowState previous) {
        return new FlowState(Snapshot.Companion.makeCurrentNonObservable(previous == null ? null : previous.snapshot));
    }

    public static void restore(FlowState previous, FlowState next, Function1 readObserver) {
        Snapshot.Companion.restoreNonObservable(previous == null ? null : previous.snapshot, next.snapshot, readObserver);
    }

    /** {@link #push} as the prefetch lambda names it. */
    public static FlowState stateKey(FlowState previous) {
        return push(previous);
    }

    /** {@link #restore} as the prefetch lambda names it. */
    public static void update(FlowState previous, FlowState next, Function1 readObserver) {
        restore(previous, next, readObserver);
    }
}
