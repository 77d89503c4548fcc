package app.ui8;

import app.compose.search.GeneralUtils;
import encoder.Callback;
import encoder.CallbackArg;

/**
 * Declares field numbers 1 and 2, both with default integer encoding.
 */
public final class TableCodec implements Callback {
    public static final TableCodec INSTANCE = new TableCodec();

    // Field descriptors are built for registration only; the results are not kept.
    static {
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(1, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(2, IntegerEncoding.DEFAULT)));
    }

    // Writing is not supported: any value fails.
    @Override
    public final void write(Object obj, Object obj2) {
        // Null throws NullPointerException once obj2 is cast; non-null throws ClassCastException.
        if (obj == null) {
            CallbackArg callbackArg = (CallbackArg) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
