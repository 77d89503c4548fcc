/*
 * Holds the handle produced by a factory: activate calls the factory with ComposeEffect.INSTANCE
 * and keeps the result, and dispose releases it. onAbandoned does nothing.
 */
package runtime.snapshot;

import kotlin.jvm.functions.Function1;

public final class DisposableSlot implements TicketCategory3 {
    public DisposableHandle disposable;
    public final Function1 factory;

    public DisposableSlot(Function1 factory) {
        this.factory = factory;
    }

    @Override // runtime.snapshot.TicketCategory3
    public final void activate() {
        this.disposable = (DisposableHandle) this.factory.invoke(ComposeEffect.INSTANCE);
    }

    @Override // runtime.snapshot.TicketCategory3
    public final void onAbandoned() {
    }

    @Override // runtime.snapshot.TicketCategory3
    public final void dispose() {
        // A null check guards dispose before activate; clearing the field afterwards makes a
        // second dispose do nothing.
        DisposableHandle disposableHandle = this.disposable;
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
        this.disposable = null;
    }
}
