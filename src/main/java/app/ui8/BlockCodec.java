package app.ui8;

import app.compose.search.GeneralUtils;
import encoder.Callback;
import encoder.CallbackArg;

/**
 * Declares a single field, number 1, with default integer encoding.
 */
public final class BlockCodec implements Callback {
    public static final BlockCodec INSTANCE = new BlockCodec();

    // Field descriptors are built for registration only; the results are not kept.
    static {
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(1, IntegerEncoding.DEFAULT)));
    }

    // Writing is not supported: any value fails.
    @Override
    public final void write(Object obj, Object obj2) {
        // Null raises NullPointerException after the obj2 cast; anything else raises
        // ClassCastException.
        if (obj == null) {
            CallbackArg callbackArg = (CallbackArg) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
