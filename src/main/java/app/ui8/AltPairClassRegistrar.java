/*
 * Holds one shared Callback instance. Loading the class runs the static block, which asks
 * GeneralUtils to build and copy descriptors for tags 1 and 2, both with the default integer
 * encoding.
 */
package app.ui8;

import app.compose.search.GeneralUtils;
import app.encoder.Callback;
import app.encoder.CallbackArg;

public final class AltPairClassRegistrar implements Callback {

    /**
     * Created before the static block runs, because static initialisers run in source order, and
     * the class loads only once.
     */
    public static final AltPairClassRegistrar INSTANCE = new AltPairClassRegistrar();

    static {
        // Builds one field descriptor per tag; the results are not kept.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class,
                new Descriptor(1, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class,
                new Descriptor(2, IntegerEncoding.DEFAULT)));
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
