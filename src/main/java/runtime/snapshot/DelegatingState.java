/*
 * StateHolder that forwards every read and write to a wrapped holder. It also acts as a coroutine
 * scope over a context fixed at construction.
 */
package runtime.snapshot;

import kotlin.coroutines.CoroutineContext;

public final class DelegatingState implements StateHolder, o70.CoroutineScope {
    public final CoroutineContext context;
    public final StateHolder delegate;

    public DelegatingState(StateHolder delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    /**
     * Writes go straight to the delegate, so reads through this object and through the delegate
     * see the same value.
     */
    @Override
    public final void setValue(Object value) {
        this.delegate.setValue(value);
    }
}
