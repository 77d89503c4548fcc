/*
 * Provides one shared TextRegistrar as a Callback; class initialization builds eleven ProtoField
 * factory maps, one per Descriptor number from 1 to 11, all with IntegerEncoding.DEFAULT and each
 * passed to unmodifiableCopy.
 */
package app.ui8;

import callback.Callback;
import callback.CallbackArg;
import app.compose.search.GeneralUtils;

public final class TextRegistrar implements Callback {

    public static final TextRegistrar INSTANCE =
            new TextRegistrar();

    static {
        // Executes a single time when the class is first initialized, after INSTANCE has been
        // created, since static initializers run in source order; the eleven calls differ only in
        // the Descriptor number.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(1, IntegerEncoding.DEFAULT)));

        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(2, IntegerEncoding.DEFAULT)));

        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(3, IntegerEncoding.DEFAULT)));

        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(4, IntegerEncoding.DEFAULT)));

        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(5, IntegerEncoding.DEFAULT)));

        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(6, IntegerEncoding.DEFAULT)));

        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(7, IntegerEncoding.DEFAULT)));

        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(8, IntegerEncoding.DEFAULT)));

        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(9, IntegerEncoding.DEFAULT)));

        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(10, IntegerEncoding.DEFAULT)));

        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(11, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void handle(Object properties, Object target) {
        // Every path ends in an exception: null properties reaches the cast of target to
        // CallbackArg before throwing, and non-null properties throws ClassCastException.
        if (properties == null) {
            CallbackArg context = (CallbackArg) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
