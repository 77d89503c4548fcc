/*
 * A Company2 with two modes, set by the constructor and stored in kind. Built from a Function0,
 * kind is 1: getSlot defers to the superclass, and createRecord passes ConfirmationAction.INSTANCE
 * as its EquivalencePolicy. Built from a Function1, kind is 0: the function is wrapped in a
 * LoadPassDetailContinuation, which getSlot returns, and createRecord passes a null policy.
 */
package runtime.snapshot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.compose3.DefaultProvider;

public final class ProducerAdapter extends Company2 {
    // 0 when built from a Function1, 1 when built from a Function0
    public final int kind;
    public final Object source;

    public ProducerAdapter(Function0 function) {
        super(function);
        this.kind = 1;
        // Kept in source so that createRecord can cast it to EquivalencePolicy later; the cast
        // throws if the type does not match.
        ConfirmationAction confirmationAction = ConfirmationAction.INSTANCE;
        this.source = confirmationAction;
    }

    public ProducerAdapter(Function1 function) {
        // The superclass receives a new DefaultProvider(15) rather than the function, which goes
        // into source instead.
        super(new DefaultProvider(15));
        this.kind = 0;
        this.source = new LoadPassDetailContinuation(function);
    }

    @Override // runtime.snapshot.Company2
    public ValueSlot getSlot() {
        switch (this.kind) {
            case 0:
                // Returns the wrapper built in the Function1 constructor, bypassing the superclass
                // slot.
                return (LoadPassDetailContinuation) this.source;
            default:
                return super.getSlot();
        }
    }

    @Override // runtime.snapshot.Company2
    public final androidx.appcompat.widget.v_2 createRecord(Object value) {
        switch (this.kind) {
            case 0:
                // No equivalence policy is given in this mode.
                return new androidx.appcompat.widget.v_2(this, value, value == null, null, true);
            default:
                return new androidx.appcompat.widget.v_2(this, value, value == null, (EquivalencePolicy) this.source, true);
        }
    }
}
