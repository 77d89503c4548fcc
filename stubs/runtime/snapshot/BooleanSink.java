// The renamed state name BooleanSink of runtime.snapshot: a state that Java code declares and Kotlin code reads and writes by getValue/setValue; every instance is a runtime.snapshot.StateOf over a served state.
package runtime.snapshot;

public interface BooleanSink {
    Object getValue();

    void setValue(Object value);
}
