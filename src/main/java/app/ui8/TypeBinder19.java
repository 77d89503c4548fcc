/*
 * Shares one Callback INSTANCE whose accept always throws. Loading the class also runs six
 * createFactoryMap calls for AppDetail2, one for each Descriptor index from 1 to 6 paired with
 * ConfirmListener.DEFAULT, and hands each map to unmodifiableCopy.
 */
package app.ui8;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class TypeBinder19 implements Callback {

    public static final TypeBinder19 INSTANCE = new TypeBinder19();

    static {
        // Static initializers run in textual order, so INSTANCE already exists when this block
        // runs.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(AppDetail2.class, new Descriptor(1, ConfirmListener.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(AppDetail2.class, new Descriptor(2, ConfirmListener.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(AppDetail2.class, new Descriptor(3, ConfirmListener.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(AppDetail2.class, new Descriptor(4, ConfirmListener.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(AppDetail2.class, new Descriptor(5, ConfirmListener.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(AppDetail2.class, new Descriptor(6, ConfirmListener.DEFAULT)));
    }

    // No value is handled: null fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public void accept(Object t, Object u) {
        if (t == null) {
            // With t null, a u of another type fails here with ClassCastException before throw
            // null runs.
            CallbackArg v = (CallbackArg) u;
            throw null;
        }
        throw new ClassCastException();
    }
}
