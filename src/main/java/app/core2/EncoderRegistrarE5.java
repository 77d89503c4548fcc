/*
 * Singleton Callback whose encode throws for any argument. Class initialization creates INSTANCE
 * and then builds eight adapter maps in sequence, numbered 1 through 8. Each map keys
 * ConfirmationAction.class to a new ApiService made with that number and Banner.DEFAULT, and is
 * passed to GeneralUtils.unmodifiableCopy.
 */
package app.core2;

import app.compose.search.GeneralUtils;
import encoders.Callback;

public final class EncoderRegistrarE5 implements Callback {
    public static final EncoderRegistrarE5 INSTANCE;

    @Override
    public void encode(Object obj, Object obj2) {
        // Rejects every value: null with a NullPointerException, anything else as the wrong type.
        if (obj == null) {
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The whole block runs once, at class initialization. If any of the eight calls throws,
        // initialization fails and every later use of the class raises NoClassDefFoundError.
        EncoderRegistrarE5 registrar = new EncoderRegistrarE5();
        INSTANCE = registrar;
        // Each ApiService is built just before its map, so no two maps share an ApiService
        // instance.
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
        ApiService documentation6 = new ApiService(6, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation6));
        ApiService documentation7 = new ApiService(7, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation7));
        // The steps run strictly in numeric order, so an exception at any step stops all the steps
        // after it.
        ApiService documentation8 = new ApiService(8, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation8));
    }
}
