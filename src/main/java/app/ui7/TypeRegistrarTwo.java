/*
 * Singleton Callback whose invoke always throws. Class loading builds two ServiceKey handler maps.
 */
package app.ui7;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class TypeRegistrarTwo implements Callback {
    public static final TypeRegistrarTwo INSTANCE = new TypeRegistrarTwo();

    static {
        // Runs once at class initialization, after INSTANCE. It covers specs 1 and 2 with
        // RegistrationMode.DEFAULT.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(1, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(2, RegistrationMode.DEFAULT)));
    }

    @Override
    public final void invoke(final Object entry, final Object handler) {
        // Only null passes the type check, and it still ends in a NullPointerException
        if (entry == null) {
            // The handler is cast first, so a handler of another type throws ClassCastException.
            final CallbackArg context = (CallbackArg) handler;
            throw null;
        }
        throw new ClassCastException();
    }
}
