/*
 * Holds one shared Callback instance. Class loading runs the static block, which has GeneralUtils
 * build and copy a descriptor for each of tags 1, 2 and 3 in turn, all using
 * IntegerEncoding.DEFAULT.
 */
package app.ui8;

import app.compose.search.GeneralUtils;
import app.encoder.Callback;
import app.encoder.CallbackArg;

public final class SecondaryClassRegistrar3 implements Callback {

    /**
     * Built before the descriptor calls below, since static initialisers run top to bottom. The
     * JVM initialises the class only once, so those calls also run once.
     */
    public static final SecondaryClassRegistrar3 INSTANCE = new SecondaryClassRegistrar3();

    static {
        // Builds one field descriptor per tag; the results are not kept.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class,
                new Descriptor(1, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class,
                new Descriptor(2, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class,
                new Descriptor(3, IntegerEncoding.DEFAULT)));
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
