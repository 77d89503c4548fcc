/*
 * Singleton Callback whose encode throws for any argument. Class initialization creates INSTANCE,
 * then builds two adapter maps keying ConfirmationAction.class to an ApiService made with 1 or 2
 * and Banner.DEFAULT. Each map goes through GeneralUtils.unmodifiableCopy.
 */
package app.core2;

import app.compose.search.GeneralUtils;
import encoders.Callback;

public final class EncoderRegistrarF5 implements Callback {
    public static final EncoderRegistrarF5 INSTANCE;

    @Override
    public  void encode(Object obj, Object obj2) {
        // Rejects every value: null with a NullPointerException, anything else as the wrong type.
        if (obj == null) {
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // If a call in this block throws, the class fails to initialize.
        EncoderRegistrarF5 registrar = new EncoderRegistrarF5();
        INSTANCE = registrar;
        ApiService documentation = new ApiService(1, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation));
        ApiService documentation2 = new ApiService(2, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation2));
    }
}
