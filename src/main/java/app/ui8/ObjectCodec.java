package app.ui8;

import app.compose.search.GeneralUtils;
import encoder.Callback;
import encoder.CallbackArg;

/**
 * Implements the encoder Callback for a type whose four descriptors, numbers 1 to 4, use the
 * default integer encoding. The single INSTANCE is the only instance; its write method always
 * throws.
 */
public final class ObjectCodec implements Callback {
    public static final ObjectCodec INSTANCE = new ObjectCodec();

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
        // Null input raises NullPointerException via throw null, but only once obj2 has been cast,
        // so a wrong second argument fails first with ClassCastException.
        if (obj == null) {
            CallbackArg callbackArg = (CallbackArg) obj2;
            throw null;
        }
        // Any non-null value ends here, whatever its type.
        throw new ClassCastException();
    }
}
