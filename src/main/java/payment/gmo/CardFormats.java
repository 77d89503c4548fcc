/*
 * Holds one shared instance and a compiled pattern for strings made only of ASCII letters and
 * digits.
 */
package payment.gmo;

import java.time.format.DateTimeFormatter;

import kotlin.text.Regex;

public final class CardFormats {

    public static final CardFormats INSTANCE;

    public static final Regex ALNUM_REGEX;

    static {
        INSTANCE = new CardFormats();
        DateTimeFormatter.ofPattern("yyMM");
        DateTimeFormatter.ofPattern("yyyyMM");
        new Regex("\\d*");
        // Requires at least one character, each a digit or an ASCII letter.
        ALNUM_REGEX = new Regex("[\\da-zA-Z]+");
    }

}
