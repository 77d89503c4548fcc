/*
 * Singleton Callback whose invoke never returns normally. Loading the class builds five handler
 * maps for ServiceKey.
 */
package app.ui7;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class TypeRegistrarFive implements Callback {
    public static final TypeRegistrarFive INSTANCE = new TypeRegistrarFive();

    static {
        // Runs once per class load, after INSTANCE is constructed. Specs 1 through 5 each use
        // RegistrationMode.DEFAULT, and an exception here fails class initialization.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(1, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(2, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(3, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(4, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(5, RegistrationMode.DEFAULT)));
    }

    @Override
    public final void invoke(final Object item, final Object handler) {
        // Only null passes the type check, and it still ends in a NullPointerException
        if (item == null) {
            // The cast on the second argument happens first, so a non-null value of another type
            // throws ClassCastException rather than NullPointerException.
            final CallbackArg context = (CallbackArg) handler;
            throw null;
        }
        throw new ClassCastException();
    }
}
