/*
 * Singleton Callback whose class initialisation passes AppDetail2 with Descriptors 1 and 2, using
 * IntegerEncoding.DEFAULT, through GeneralUtils.createFactoryMap and unmodifiableCopy.
 */
package app.ui8;

import app.compose.search.GeneralUtils;
import callbacks.Callback;
import callbacks.CallbackArg;

public final class TypeRegistrar12 implements Callback {
    public static final TypeRegistrar12 INSTANCE = new TypeRegistrar12();

    static {
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(AppDetail2.class, new Descriptor(1, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(AppDetail2.class, new Descriptor(2, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void handle(Object value, Object context) {
        // A null value ends in NullPointerException from throw null after casting context to
        // CallbackArg; any other value raises ClassCastException.
        if (value == null) {
            CallbackArg arg = (CallbackArg) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
