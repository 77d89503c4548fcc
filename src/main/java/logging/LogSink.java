/*
 * Single-method destination for log records; AndroidLogSink is one implementation that writes to
 * the platform log.
 */
package logging;

public interface LogSink {
    void log(LogRecord logRecord);
}
