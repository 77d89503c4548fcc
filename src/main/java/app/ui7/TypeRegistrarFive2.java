/*
 * Singleton Callback whose invoke throws on every input. Class loading builds five handler maps
 * for ServiceKey.
 */
package app.ui7;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class TypeRegistrarFive2 implements Callback {
    public static final TypeRegistrarFive2 INSTANCE = new TypeRegistrarFive2();

    static {
        // Executes once, when the class initializes and after INSTANCE exists. It covers specs 1
        // to 5 under RegistrationMode.DEFAULT, and a failure in any call fails class
        // initialization.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(1, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(2, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(3, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(4, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(5, RegistrationMode.DEFAULT)));
    }

    @Override
    public final void invoke(final Object item, final Object receiver) {
        // Only null passes the type check, and it still ends in a NullPointerException
        if (item == null) {
            // The receiver is cast before the throw, so a receiver of the wrong type raises
            // ClassCastException instead.
            final CallbackArg context = (CallbackArg) receiver;
            throw null;
        }
        throw new ClassCastException();
    }
}
