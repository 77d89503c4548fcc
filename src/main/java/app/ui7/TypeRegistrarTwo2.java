/*
 * Singleton Callback whose invoke throws for every input. Loading the class builds two ServiceKey
 * handler maps.
 */
package app.ui7;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class TypeRegistrarTwo2 implements Callback {
    public static final TypeRegistrarTwo2 INSTANCE = new TypeRegistrarTwo2();

    static {
        // Executes once, after INSTANCE exists. It covers specs 1 and 2 under
        // RegistrationMode.DEFAULT, and a failure here fails class initialization.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(1, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(2, RegistrationMode.DEFAULT)));
    }

    @Override
    public final void invoke(final Object item, final Object receiver) {
        // Only null passes the type check, and it still ends in a NullPointerException
        if (item == null) {
            // Casting the receiver first means a receiver of the wrong type throws
            // ClassCastException.
            final CallbackArg context = (CallbackArg) receiver;
            throw null;
        }
        throw new ClassCastException();
    }
}
