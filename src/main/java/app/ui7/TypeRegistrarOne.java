/*
 * Singleton Callback whose invoke always throws. Loading the class builds one ServiceKey handler
 * map.
 */
package app.ui7;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class TypeRegistrarOne implements Callback {
    public static final TypeRegistrarOne INSTANCE = new TypeRegistrarOne();

    static {
        // Single spec 1 with RegistrationMode.DEFAULT, built once after INSTANCE.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(1, RegistrationMode.DEFAULT)));
    }

    @Override
    public final void invoke(final Object entry, final Object payload) {
        // Only null passes the type check, and it still ends in a NullPointerException
        if (entry == null) {
            // A payload of another type fails this cast with ClassCastException.
            final CallbackArg handler = (CallbackArg) payload;
            throw null;
        }
        throw new ClassCastException();
    }
}
