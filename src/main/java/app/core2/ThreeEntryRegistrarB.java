/*
 * During class initialization, adds three entries to TypeRegistry under ConfirmationAction.class,
 * one ApiService per id from 1 to 3, each with Banner.DEFAULT.
 */
package app.core2;

import callback.Callback;
import callback.CallbackArg;
import registry.TypeRegistry;

public final class ThreeEntryRegistrarB implements Callback {
    /**
     * Reading INSTANCE initializes the class, which runs the three registrations below in id
     * order.
     */
    public static final ThreeEntryRegistrarB INSTANCE = new ThreeEntryRegistrarB();

    static {
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(1, Banner.DEFAULT)));
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(2, Banner.DEFAULT)));
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(3, Banner.DEFAULT)));
    }

    // Never completes normally: a null value throws, any other value is rejected.
    @Override
    public final void invoke(Object obj, Object obj2) {
        if (obj == null) {
            // The cast runs first, so a non-CallbackArg second argument throws ClassCastException.
            CallbackArg callbackArg = (CallbackArg) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
