/*
 * Five severities in ascending order; AndroidLogSink compares this order against the minimum
 * level.
 */
package logging;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
