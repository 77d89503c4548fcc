/*
 * Holds one shared Callback instance. Loading the class runs the static block, which builds a
 * descriptor for tag 1 with the default integer encoding.
 */
package app.ui8;

import app.compose.search.GeneralUtils;
import app.encoder.Callback;
import app.encoder.CallbackArg;

public final class SingleAltClassRegistrar implements Callback {

    /**
     * Created before the static block runs, because static initialisers run in source order.
     */
    public static final SingleAltClassRegistrar INSTANCE = new SingleAltClassRegistrar();

    static {
        // Builds the field descriptor for the tag; the result is not kept.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class,
                new Descriptor(1, IntegerEncoding.DEFAULT)));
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
