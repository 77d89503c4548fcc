/*
 * Holds one shared Callback instance. Class loading runs the static block, which has GeneralUtils
 * build and copy one descriptor for each of tags 1 through 6. Each tag gets its own call, in
 * ascending order, and every call uses IntegerEncoding.DEFAULT.
 */
package app.ui8;

import app.compose.search.GeneralUtils;
import app.encoder.Callback;
import app.encoder.CallbackArg;

public final class SextClassRegistrar implements Callback {

    /**
     * Built before the descriptor calls below, since static initialisers run top to bottom. The
     * JVM initialises the class only once, so those six calls also happen only once, when the
     * class is first used.
     */
    public static final SextClassRegistrar INSTANCE = new SextClassRegistrar();

    static {
        // Builds one field descriptor per tag; the results are not kept.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class,
                new Descriptor(1, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class,
                new Descriptor(2, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class,
                new Descriptor(3, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class,
                new Descriptor(4, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class,
                new Descriptor(5, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class,
                new Descriptor(6, IntegerEncoding.DEFAULT)));
    }

    @Override
    public void invoke(Object target, Object args) {
        if (target == null) {
            CallbackArg arg = (CallbackArg) args;
            throw null;
        }
        throw new ClassCastException();
    }
}
