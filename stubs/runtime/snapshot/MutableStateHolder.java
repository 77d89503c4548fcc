// The renamed state name MutableStateHolder of runtime.snapshot: a mutable state read and written by getValue/setValue; every instance is a runtime.snapshot.StateOf over a served state.
package runtime.snapshot;

public interface MutableStateHolder extends BooleanSink {
}
