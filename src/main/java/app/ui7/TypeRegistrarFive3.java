/*
 * Singleton Callback that throws from every invoke. Initializing the class creates five ServiceKey
 * handler maps.
 */
package app.ui7;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class TypeRegistrarFive3 implements Callback {
    public static final TypeRegistrarFive3 INSTANCE = new TypeRegistrarFive3();

    static {
        // Static setup runs once, right after INSTANCE is assigned. It builds specs 1, 2, 3, 4 and
        // 5 with RegistrationMode.DEFAULT, and any exception makes class initialization fail.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(1, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(2, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(3, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(4, RegistrationMode.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(5, RegistrationMode.DEFAULT)));
    }

    @Override
    public final void invoke(final Object item, final Object callback) {
        // Only null passes the type check, and it still ends in a NullPointerException
        if (item == null) {
            // Because this cast runs first, a callback argument that is not a CallbackArg yields
            // ClassCastException.
            final CallbackArg context = (CallbackArg) callback;
            throw null;
        }
        throw new ClassCastException();
    }
}
