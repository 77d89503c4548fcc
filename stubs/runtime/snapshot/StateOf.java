// The one state class behind the renamed state names (s2.e3_2, s2.d1_2, runtime.snapshot's e3_2, d1_2, BooleanSink and MutableStateHolder): reads and writes go to a served androidx.compose.runtime state, so snapshots and recomposition see them.
package runtime.snapshot;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateOf implements d1_2, MutableStateHolder {
    private final State<Object> state;

    @SuppressWarnings("unchecked")
    public StateOf(State<?> state) {
        this.state = (State<Object>) state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    /** Writes a mutable state; a read-only one (derived, collected) throws ClassCastException. */
    @Override
    public void setValue(Object value) {
        ((MutableState<Object>) state).setValue(value);
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public Function1<Object, Unit> component2() {
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }
}
