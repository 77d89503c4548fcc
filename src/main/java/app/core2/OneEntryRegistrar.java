/*
 * During class initialization, adds a single ApiService with id 1 and Banner.DEFAULT to
 * TypeRegistry under ConfirmationAction.class.
 */
package app.core2;

import callback.Callback;
import callback.CallbackArg;
import registry.TypeRegistry;

public final class OneEntryRegistrar implements Callback {
    /**
     * Reading INSTANCE initializes the class, which also runs the registration below.
     */
    public static final OneEntryRegistrar INSTANCE = new OneEntryRegistrar();

    static {
        TypeRegistry.register(TypeRegistry.entry(ConfirmationAction.class, new ApiService(1, Banner.DEFAULT)));
    }

    // Never completes normally: a null value throws, any other value is rejected.
    @Override
    public final void invoke(Object obj, Object obj2) {
        if (obj == null) {
            CallbackArg callbackArg = (CallbackArg) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
