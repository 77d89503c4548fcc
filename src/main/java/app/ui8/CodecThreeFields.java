package app.ui8;

import app.compose.search.GeneralUtils;

/**
 * Stateless encoder with one shared INSTANCE. Every call to a throws, so it never writes a field.
 */
public final class CodecThreeFields implements mi.c_2 {
    public static final CodecThreeFields INSTANCE = new CodecThreeFields();

    static {
        // Builds the properties of each field tag; the results are discarded.
        Descriptor descriptor = new Descriptor(1, IntegerEncoding.DEFAULT);
        // Tags run 1 to 3, each with IntegerEncoding.DEFAULT.
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, descriptor));
        Descriptor descriptor2 = new Descriptor(2, IntegerEncoding.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, descriptor2));
        Descriptor descriptor3 = new Descriptor(3, IntegerEncoding.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, descriptor3));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // No value of the encoded type ever exists: null fails here, anything else fails the cast.
        if (obj == null) {
            // A non-null obj2 of the wrong type throws ClassCastException here, before the null
            // throw.
            mi.d_2 callback = (mi.d_2) obj2;
            // throw null raises NullPointerException, so callback is never used.
            throw null;
        }
        throw new ClassCastException();
    }
}
