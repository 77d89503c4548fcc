/*
 * During class initialization, adds two ApiService entries, with ids 1 and 2 and Banner.DEFAULT,
 * to TypeRegistry under ConfirmationAction.class.
 */
package app.core2;

import callback.Callback;
import callback.CallbackArg;
import registry.TypeRegistry;

public final class TwoEntryRegistrarB implements Callback {
    /**
     * Reading INSTANCE initializes the class, which runs both registrations below.
     */
    public static final TwoEntryRegistrarB INSTANCE = new TwoEntryRegistrarB();

    static {
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(1, Banner.DEFAULT)));
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(2, Banner.DEFAULT)));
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
