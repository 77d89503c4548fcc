package app.ui8;

import java.util.HashMap;

import app.compose.search.GeneralUtils;

/**
 * Stateless encoder with one shared INSTANCE. Every call to a throws, so it never writes a field.
 */
public final class CodecTwoFieldsB implements mi.c_2 {
    public static final CodecTwoFieldsB INSTANCE = new CodecTwoFieldsB();

    static {
        // Builds the properties of each field tag; the results are discarded.
        Descriptor descriptor = new Descriptor(1, IntegerEncoding.DEFAULT);
        // Tags run 1 to 2, each using IntegerEncoding.DEFAULT.
        HashMap map = GeneralUtils.createFactoryMap(ProtoField.class, descriptor);
        GeneralUtils.unmodifiableCopy(map);
        Descriptor descriptor2 = new Descriptor(2, IntegerEncoding.DEFAULT);
        HashMap map2 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor2);
        GeneralUtils.unmodifiableCopy(map2);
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
