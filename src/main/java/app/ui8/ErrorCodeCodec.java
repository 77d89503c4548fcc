/*
 * Encodes a ConfigHolder by writing its config field to the given mi.d_2 under the key errorCode,
 * built once with tag 1.
 */
package app.ui8;

import java.io.IOException;

import helpers.MapHelpers;
import app.compose.search.GeneralUtils;

public final class ErrorCodeCodec implements mi.c_2 {
    public static final ErrorCodeCodec INSTANCE = new ErrorCodeCodec();
    public static final mi.b_2 errorCodeKey;

    static {
        Descriptor descriptor = new Descriptor(1, IntegerEncoding.DEFAULT);
        errorCodeKey = new mi.b_2("errorCode", MapHelpers.fromMap(GeneralUtils.createFactoryMap(ProtoField.class, descriptor)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // Any other type of obj or obj2 fails the cast with ClassCastException before anything is
        // written.
        ConfigHolder value = (ConfigHolder) obj;
        mi.d_2 arg = (mi.d_2) obj2;
        arg.g(errorCodeKey, value.config);
    }
}
