/*
 * Singleton Callback whose invoke always throws. Class loading builds four ServiceKey handler
 * maps.
 */
package app.ui7;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class TypeRegistrarFour implements Callback {
    public static final TypeRegistrarFour INSTANCE = new TypeRegistrarFour();

    static {
        // Runs once at class initialization, after INSTANCE is built. It covers specs 1 to 4, each
        // with RegistrationMode.DEFAULT, and an exception here fails initialization.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(1, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(2, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(3, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(4, RegistrationMode.DEFAULT)));
    }

    @Override
    public final void invoke(final Object first, final Object second) {
        // Only null passes the type check, and it still ends in a NullPointerException
        if (first == null) {
            // The cast comes first, so a second argument that is not a CallbackArg throws
            // ClassCastException.
            final CallbackArg context = (CallbackArg) second;
            throw null;
        }
        throw new ClassCastException();
    }
}
