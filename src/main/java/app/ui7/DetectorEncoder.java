/*
 * A singleton Callback. When its class initializes, it builds six field descriptors for tags 1 to
 * 6 with RegistrationMode.DEFAULT and discards them. Its encode writes nothing and ends every call
 * with an exception.
 */
package app.ui7;

import app.compose.search.GeneralUtils;
import app.encoder.Callback;
import app.encoder.CallbackArg;

public final class DetectorEncoder implements Callback {
    /**
     * INSTANCE is declared before the static block, so the first use of INSTANCE also runs the six
     * mapOf calls.
     */
    public static final DetectorEncoder INSTANCE = new DetectorEncoder();

    // Field descriptors for each tag; the results are not kept.
    static {
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(1, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(2, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(3, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(4, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(5, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(6, RegistrationMode.DEFAULT)));
    }

    // Always fails: a null value throws NullPointerException, anything else ClassCastException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // The cast runs first, so a non-null context of any other type throws
            // ClassCastException here; the NullPointerException comes only when context is null or
            // a CallbackArg.
            CallbackArg arg = (CallbackArg) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
