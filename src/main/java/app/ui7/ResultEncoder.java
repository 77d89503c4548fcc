package app.ui7;

import app.compose.search.GeneralUtils;
import app.encoder.Callback;
import app.encoder.CallbackArg;

/**
 * Singleton used through INSTANCE. The static block builds descriptors for field tags 1 and 2.
 */
public final class ResultEncoder implements Callback {
    public static final ResultEncoder INSTANCE = new ResultEncoder();

    // Field descriptors for each tag; the results are not kept.
    static {
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(1, RegistrationMode.DEFAULT)));
        GeneralUtils.mapOf(GeneralUtils.pairOf(FieldTag.class, new FieldTagImpl(2, RegistrationMode.DEFAULT)));
    }

    // Always fails: a null value throws NullPointerException, anything else ClassCastException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // The cast runs first, so a context that is not a CallbackArg turns a null value into
            // ClassCastException.
            CallbackArg arg = (CallbackArg) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
