package app.ui8;

import app.compose.search.GeneralUtils;
import encoder.Callback;
import encoder.CallbackArg;

/**
 * Declares field numbers 1 to 3, each with default integer encoding.
 */
public final class SpanCodec implements Callback {
    public static final SpanCodec INSTANCE = new SpanCodec();

    // Field descriptors are built for registration only; the results are not kept.
    static {
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(1, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(2, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(3, IntegerEncoding.DEFAULT)));
    }

    // Writing is not supported: any value fails.
    @Override
    public final void write(Object obj, Object obj2) {
        // A null value casts obj2 first, then throws NullPointerException; non-null values reach
        // the ClassCastException below.
        if (obj == null) {
            CallbackArg callbackArg = (CallbackArg) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
