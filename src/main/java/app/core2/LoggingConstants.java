/*
 * Holds a zero constant and, when the class is initialized, obtains the logger named after this
 * class.
 */
package app.core2;

import java.util.logging.Logger;

public abstract class LoggingConstants {
    public static final int NONE;

    static {
        NONE = 0;
        Logger.getLogger(LoggingConstants.class.getName());
    }
}
