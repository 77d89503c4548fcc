/*
 * Singleton Callback whose encode throws whatever it is given. When the class loads, INSTANCE is
 * created first, then three adapter maps are built. Each map keys ConfirmationAction.class to a
 * fresh ApiService made with 1, 2 or 3 and Banner.DEFAULT, and each is passed to
 * GeneralUtils.unmodifiableCopy.
 */
package app.core2;

import app.compose.search.GeneralUtils;
import encoders.Callback;

public final class EncoderRegistrarE3 implements Callback {
    public static final EncoderRegistrarE3 INSTANCE;

    @Override
    public  void encode(Object obj, Object obj2) {
        // Rejects every value: null with a NullPointerException, anything else as the wrong type.
        if (obj == null) {
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // This block runs once per class loader; a throw from any call in it leaves the class
        // unusable.
        EncoderRegistrarE3 registrar = new EncoderRegistrarE3();
        INSTANCE = registrar;
        ApiService documentation = new ApiService(1, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation));
        ApiService documentation2 = new ApiService(2, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation2));
        ApiService documentation3 = new ApiService(3, Banner.DEFAULT);
        GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, documentation3));
    }
}
