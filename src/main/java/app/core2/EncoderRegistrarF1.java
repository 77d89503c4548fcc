/*
 * Singleton Callback whose encode throws for every input. Class initialization first creates
 * INSTANCE, then builds five adapter maps in order 1 to 5. Each map keys ConfirmationAction.class
 * to a new ApiService made with that number and Banner.DEFAULT, and is handed to
 * GeneralUtils.unmodifiableCopy.
 */
package app.core2;

import app.compose.search.GeneralUtils;
import encoders.Callback;

public final class EncoderRegistrarF1 implements Callback {
    public static final EncoderRegistrarF1 INSTANCE;

    @Override
    public  void encode(Object obj, Object obj2) {
        // Rejects every value: null with a NullPointerException, anything else as the wrong type.
        if (obj == null) {
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // This block runs once, when the class is initialized. An exception from any step makes
        // that initialization fail, and the class is unusable afterwards.
        EncoderRegistrarF1 registrar = new EncoderRegistrarF1();
        INSTANCE = registrar;
        // Every map gets its own ApiService; only Banner.DEFAULT is common to all five.
        ApiService documentation = new ApiService(1, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation));
        ApiService documentation2 = new ApiService(2, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation2));
        ApiService documentation3 = new ApiService(3, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation3));
        ApiService documentation4 = new ApiService(4, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation4));
        ApiService documentation5 = new ApiService(5, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation5));
    }
}
