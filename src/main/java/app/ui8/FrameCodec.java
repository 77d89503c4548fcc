package app.ui8;

import app.compose.search.GeneralUtils;
import encoder.Callback;
import encoder.CallbackArg;

/**
 * Implements the encoder Callback for a type with fourteen integer-encoded descriptors, exposed
 * through the single INSTANCE.
 */
public final class FrameCodec implements Callback {
    public static final FrameCodec INSTANCE = new FrameCodec();

    // Field descriptors are built for registration only; the results are not kept.
    static {
        // Descriptor numbers run from 1 to 14 with no gaps, all with the same integer encoding.
        // Each line stands alone, so adding a field takes one more line with the next number.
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
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(12, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(13, IntegerEncoding.DEFAULT)));
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(14, IntegerEncoding.DEFAULT)));
    }

    // Writing is not supported: any value fails.
    @Override
    public final void write(Object obj, Object obj2) {
        // A null value reaches throw null, which raises NullPointerException. The cast of obj2
        // runs first, so a second argument that is not a CallbackArg gives ClassCastException
        // instead.
        if (obj == null) {
            CallbackArg callbackArg = (CallbackArg) obj2;
            throw null;
        }
        // Every non-null value ends here, whatever its type, so no caller gets output from this
        // codec.
        throw new ClassCastException();
    }
}
