package app.ui8;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class TypeBinder7 implements Callback {

    public static final TypeBinder7 INSTANCE = new TypeBinder7();

    static {
        // Runs once, after INSTANCE is assigned. Any exception here fails class initialization.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(AppDetail2.class, new Descriptor(1, ConfirmListener.DEFAULT)));
    }

    // No value is handled: null fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public void accept(Object t, Object u) {
        if (t == null) {
            // A non-CallbackArg u fails here with ClassCastException before the
            // NullPointerException is reached.
            CallbackArg v = (CallbackArg) u;
            throw null;
        }
        throw new ClassCastException();
    }
}
