/*
 * Maps each LogLevel ordinal to a switch case number from 1 to 5. The static initializer fills the
 * table, and any slot left unset stays 0.
 */
package logging;

public abstract class LogLevelSwitchMap {
    public static final int[] $SwitchMap$logging$LogLevel = new int[LogLevel.values().length];

    static {
        $SwitchMap$logging$LogLevel[LogLevel.VERBOSE.ordinal()] = 1;
        $SwitchMap$logging$LogLevel[LogLevel.DEBUG.ordinal()] = 2;
        $SwitchMap$logging$LogLevel[LogLevel.INFO.ordinal()] = 3;
        $SwitchMap$logging$LogLevel[LogLevel.WARN.ordinal()] = 4;
        $SwitchMap$logging$LogLevel[LogLevel.ERROR.ordinal()] = 5;
    }
}
