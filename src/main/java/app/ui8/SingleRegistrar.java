/*
 * Supplies one shared Callback object, INSTANCE. Class initialisation also builds one field-tag
 * descriptor, tag 1 with TagEncoding.DEFAULT, as a one-entry map keyed by FieldTag.class.
 */
package app.ui8;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class SingleRegistrar implements Callback {
    public static final SingleRegistrar INSTANCE = new SingleRegistrar();

    // Builds the field tag descriptor; the result is not kept.
    static {
        GeneralUtils.immutableCopy(GeneralUtils.mapOf(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
    }

    @Override // mi.Callback
    public final void apply(Object context, Object arg1) {
        if (context == null) {
            final CallbackArg arg = (CallbackArg) arg1;
            throw null;
        }
        throw new ClassCastException();
    }
}
