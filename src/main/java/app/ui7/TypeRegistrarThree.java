/*
 * Singleton Callback whose invoke always throws. Loading the class builds three ServiceKey handler
 * maps.
 */
package app.ui7;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class TypeRegistrarThree implements Callback {
    public static final TypeRegistrarThree INSTANCE = new TypeRegistrarThree();

    static {
        // Runs once after INSTANCE is assigned. It covers specs 1 to 3 with
        // RegistrationMode.DEFAULT, and any exception fails class initialization.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(1, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(2, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(3, RegistrationMode.DEFAULT)));
    }

    @Override
    public final void invoke(final Object first, final Object second) {
        // Only null passes the type check, and it still ends in a NullPointerException
        if (first == null) {
            // The cast runs before the throw, so a second argument of the wrong type gives
            // ClassCastException.
            final CallbackArg context = (CallbackArg) second;
            throw null;
        }
        throw new ClassCastException();
    }
}
