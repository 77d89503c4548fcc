/*
 * Exposes the shared CardFormats instance as a constant to implementing types.
 */
package payment.gmo;

public interface CardFormatsHolder {

    public static final CardFormats FORMATS = CardFormats.INSTANCE;
}
