/*
 * Shares one mi.c_2 instance whose static block builds maps for tags 1 to 7 with default integer
 * encoding, passes each to unmodifiableCopy and discards the result. Calling a always ends in an
 * exception, so nothing is written.
 */
package app.ui8;

import java.util.HashMap;

import app.compose.search.GeneralUtils;

public final class CodecSevenFieldsA implements mi.c_2 {
    /**
     * Created before the static block runs, because static initializers follow textual order.
     */
    public static final CodecSevenFieldsA INSTANCE = new CodecSevenFieldsA();

    static {
        // Builds the properties of each field tag; the results are discarded.
        Descriptor descriptor = new Descriptor(1, IntegerEncoding.DEFAULT);
        HashMap map = GeneralUtils.createFactoryMap(ProtoField.class, descriptor);
        GeneralUtils.unmodifiableCopy(map);
        Descriptor descriptor2 = new Descriptor(2, IntegerEncoding.DEFAULT);
        HashMap map2 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor2);
        GeneralUtils.unmodifiableCopy(map2);
        Descriptor descriptor3 = new Descriptor(3, IntegerEncoding.DEFAULT);
        HashMap map3 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor3);
        GeneralUtils.unmodifiableCopy(map3);
        Descriptor descriptor4 = new Descriptor(4, IntegerEncoding.DEFAULT);
        HashMap map4 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor4);
        GeneralUtils.unmodifiableCopy(map4);
        Descriptor descriptor5 = new Descriptor(5, IntegerEncoding.DEFAULT);
        HashMap map5 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor5);
        GeneralUtils.unmodifiableCopy(map5);
        Descriptor descriptor6 = new Descriptor(6, IntegerEncoding.DEFAULT);
        HashMap map6 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor6);
        GeneralUtils.unmodifiableCopy(map6);
        Descriptor descriptor7 = new Descriptor(7, IntegerEncoding.DEFAULT);
        HashMap map7 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor7);
        GeneralUtils.unmodifiableCopy(map7);
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // No value of the encoded type ever exists: null fails here, anything else fails the cast.
        if (obj == null) {
            // Casting obj2 before the throw means a non-mi.d_2 argument yields ClassCastException
            // instead of the NullPointerException that throw null raises.
            mi.d_2 callback = (mi.d_2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
