/*
 * Provides one shared mi.c_2 instance whose static initializer, run once when the class loads,
 * builds a field map for each tag from 1 to 15 with the default integer encoding, passes each map
 * to unmodifiableCopy and keeps nothing. Its a method writes nothing: both of its branches end by
 * throwing, so handing it any value makes encoding fail.
 */
package app.ui8;

import java.util.HashMap;

import app.compose.search.GeneralUtils;

public final class CodecFifteenFields implements mi.c_2 {
    /**
     * Static initializers run in textual order, so this instance exists before the tag maps below
     * are built, and the first access to INSTANCE triggers that whole block.
     */
    public static final CodecFifteenFields INSTANCE = new CodecFifteenFields();

    static {
        // Builds the properties of each field tag; the results are discarded.
        Descriptor descriptor = new Descriptor(1, IntegerEncoding.DEFAULT);
        // Tag 1 starts the sequence; each following pair repeats the same two calls with the tag
        // raised by one.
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
        Descriptor descriptor8 = new Descriptor(8, IntegerEncoding.DEFAULT);
        HashMap map8 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor8);
        GeneralUtils.unmodifiableCopy(map8);
        Descriptor descriptor9 = new Descriptor(9, IntegerEncoding.DEFAULT);
        HashMap map9 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor9);
        GeneralUtils.unmodifiableCopy(map9);
        Descriptor descriptor10 = new Descriptor(10, IntegerEncoding.DEFAULT);
        HashMap map10 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor10);
        GeneralUtils.unmodifiableCopy(map10);
        Descriptor descriptor11 = new Descriptor(11, IntegerEncoding.DEFAULT);
        HashMap map11 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor11);
        GeneralUtils.unmodifiableCopy(map11);
        Descriptor descriptor12 = new Descriptor(12, IntegerEncoding.DEFAULT);
        HashMap map12 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor12);
        GeneralUtils.unmodifiableCopy(map12);
        Descriptor descriptor13 = new Descriptor(13, IntegerEncoding.DEFAULT);
        HashMap map13 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor13);
        GeneralUtils.unmodifiableCopy(map13);
        Descriptor descriptor14 = new Descriptor(14, IntegerEncoding.DEFAULT);
        HashMap map14 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor14);
        GeneralUtils.unmodifiableCopy(map14);
        Descriptor descriptor15 = new Descriptor(15, IntegerEncoding.DEFAULT);
        HashMap map15 = GeneralUtils.createFactoryMap(ProtoField.class, descriptor15);
        // Tag 15 ends the sequence; another field would follow as a further pair with tag 16 in
        // the same form.
        GeneralUtils.unmodifiableCopy(map15);
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // No value of the encoded type ever exists: null fails here, anything else fails the cast.
        if (obj == null) {
            // The cast runs before the throw, so an obj2 that is not an mi.d_2 gives
            // ClassCastException, while a matching or null obj2 reaches throw null, which the JVM
            // raises as NullPointerException.
            mi.d_2 callback = (mi.d_2) obj2;
            throw null;
        }
        // Reached for every non-null obj, with obj2 left unchecked.
        throw new ClassCastException();
    }
}
