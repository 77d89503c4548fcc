/*
 * During class initialization, adds seven entries to TypeRegistry under the
 * ConfirmationAction.class key, one ApiService per id from 1 to 7, all with Banner.DEFAULT.
 */
package app.core2;

import callback.Callback;
import callback.CallbackArg;
import registry.TypeRegistry;

public final class SevenEntryRegistrar implements Callback {
    /**
     * INSTANCE is created before the static block, but both run in one class initialization, so
     * reading INSTANCE also performs all seven registrations.
     */
    public static final SevenEntryRegistrar INSTANCE = new SevenEntryRegistrar();

    static {
        // Entries are added in ascending id order, and the block runs once per class
        // initialization.
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(1, Banner.DEFAULT)));
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(2, Banner.DEFAULT)));
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(3, Banner.DEFAULT)));
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(4, Banner.DEFAULT)));
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(5, Banner.DEFAULT)));
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(6, Banner.DEFAULT)));
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(7, Banner.DEFAULT)));
    }

    // Never completes normally: a null value throws, any other value is rejected.
    @Override
    public final void invoke(Object obj, Object obj2) {
        if (obj == null) {
            // The cast runs first, so a second argument of another type fails with
            // ClassCastException instead.
            CallbackArg callbackArg = (CallbackArg) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
