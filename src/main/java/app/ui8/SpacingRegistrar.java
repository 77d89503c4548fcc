/*
 * Provides one shared SpacingRegistrar as a Callback; class initialization builds two ProtoField
 * factory maps, for Descriptor numbers 1 and 2.
 */
package app.ui8;

import callback.Callback;
import callback.CallbackArg;
import app.compose.search.GeneralUtils;

public final class SpacingRegistrar implements Callback {

    public static final SpacingRegistrar INSTANCE =
            new SpacingRegistrar();

    static {
        // Executes once, when the class is first initialized.
        GeneralUtils.unmodifiableCopy(
                GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(1, IntegerEncoding.DEFAULT)));

        GeneralUtils.unmodifiableCopy(
                GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(2, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void handle(Object properties, Object target) {
        // Whatever the arguments, handle ends by throwing.
        if (properties == null) {
            CallbackArg context = (CallbackArg) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
