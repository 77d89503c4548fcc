/*
 * A singleton Callback. When its class initializes, it builds eleven field descriptors for tags 1
 * through 11, all with RegistrationMode.DEFAULT, and stores none of them. Its encode writes
 * nothing to context and ends every call with an exception.
 */
package app.ui7;

import app.compose.search.GeneralUtils;
import app.encoder.Callback;
import app.encoder.CallbackArg;

public final class ModelOptionsEncoder implements Callback {
    /**
     * INSTANCE is declared before the static block, so it is constructed first during class
     * initialization, and the first use of INSTANCE triggers all eleven mapOf calls.
     */
    public static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();

    // Field descriptors for each tag; the results are not kept.
    static {
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(1, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(2, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(3, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(4, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(5, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(6, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(7, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(8, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(9, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(10, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(11, RegistrationMode.DEFAULT)));
    }

    // Always fails: a null value throws NullPointerException, anything else ClassCastException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // The cast runs before the throw: a non-null context of another type gives
            // ClassCastException here, so the NullPointerException needs a null or CallbackArg
            // context.
            CallbackArg arg = (CallbackArg) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
