/*
 * Implements the encoder Callback for a type with four integer-encoded descriptors, numbered 1 to
 * 4, exposed through the single INSTANCE. write always throws.
 */
package app.ui8;

import app.compose.search.GeneralUtils;
import encoder.Callback;
import encoder.CallbackArg;

public final class LineCodec implements Callback {
    public static final LineCodec INSTANCE = new LineCodec();

    // Field descriptors are built for registration only; the results are not kept.
    static {
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(1, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(2, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(3, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(4, IntegerEncoding.DEFAULT)));
    }

    // Writing is not supported: any value fails.
    @Override
    public final void write(Object obj, Object obj2) {
        // A null value raises NullPointerException through throw null, after the cast of obj2,
        // which itself fails on an argument that is not a CallbackArg.
        if (obj == null) {
            CallbackArg callbackArg = (CallbackArg) obj2;
            throw null;
        }
        // Every non-null value lands here regardless of its type.
        throw new ClassCastException();
    }
}
