/*
 * Singleton Callback whose invoke always throws. Class loading builds one ServiceKey handler map.
 */
package app.ui7;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class TypeRegistrarOne2 implements Callback {
    public static final TypeRegistrarOne2 INSTANCE = new TypeRegistrarOne2();

    static {
        // Built once during class initialization from spec 1 under RegistrationMode.DEFAULT.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createHandlerMap(ServiceKey.class, new ServiceSpec(1, RegistrationMode.DEFAULT)));
    }

    @Override
    public final void invoke(final Object item, final Object callback) {
        // Only null passes the type check, and it still ends in a NullPointerException
        if (item == null) {
            // This cast runs first, so a wrongly typed callback throws ClassCastException.
            final CallbackArg context = (CallbackArg) callback;
            throw null;
        }
        throw new ClassCastException();
    }
}
