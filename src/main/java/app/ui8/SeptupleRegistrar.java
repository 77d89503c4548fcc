/*
 * Supplies one shared Callback object, INSTANCE. Loading the class builds seven field-tag
 * descriptors, tags 1 to 7. Each is a one-entry map from FieldTag.class to a FieldTagValue with
 * TagEncoding.DEFAULT, passed through GeneralUtils.immutableCopy.
 */
package app.ui8;

import mi.Callback;
import mi.CallbackArg;
import app.compose.search.GeneralUtils;

public final class SeptupleRegistrar implements Callback {
    /**
     * Static initialisers run in source order, so this instance is created before the descriptor
     * block, and both run once on first initialisation.
     */
    public static final SeptupleRegistrar INSTANCE = new SeptupleRegistrar();

    // Builds the field tag descriptors; the results are not kept.
    static {
        // Each call pairs a tag number with TagEncoding.DEFAULT.
        GeneralUtils.immutableCopy(GeneralUtils.mapOf(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        GeneralUtils.immutableCopy(GeneralUtils.mapOf(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        GeneralUtils.immutableCopy(GeneralUtils.mapOf(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
        GeneralUtils.immutableCopy(GeneralUtils.mapOf(FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
        GeneralUtils.immutableCopy(GeneralUtils.mapOf(FieldTag.class, new FieldTagValue(5, TagEncoding.DEFAULT)));
        GeneralUtils.immutableCopy(GeneralUtils.mapOf(FieldTag.class, new FieldTagValue(6, TagEncoding.DEFAULT)));
        // Tag numbers run from 1 to 7 with no gaps, one descriptor per line.
        GeneralUtils.immutableCopy(GeneralUtils.mapOf(FieldTag.class, new FieldTagValue(7, TagEncoding.DEFAULT)));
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
