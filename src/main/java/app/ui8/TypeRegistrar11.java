/*
 * Singleton Callback whose class initialisation passes AppDetail2 with Descriptors 1 to 3, each
 * using IntegerEncoding.DEFAULT, through GeneralUtils.createFactoryMap and unmodifiableCopy.
 */
package app.ui8;

import app.compose.search.GeneralUtils;
import callbacks.Callback;
import callbacks.CallbackArg;

public final class TypeRegistrar11 implements Callback {
    public static final TypeRegistrar11 INSTANCE = new TypeRegistrar11();

    static {
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(AppDetail2.class, new Descriptor(1, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(AppDetail2.class, new Descriptor(2, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(AppDetail2.class, new Descriptor(3, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void handle(Object value, Object context) {
        // With a null value, context is cast to CallbackArg and throw null raises
        // NullPointerException; any other value raises ClassCastException, so handle never returns
        // normally.
        if (value == null) {
            CallbackArg arg = (CallbackArg) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
