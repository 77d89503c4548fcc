/*
 * Forwards a log record to android.util.Log. Records below Logger2.minLevel are dropped, and the
 * Log method is chosen by level and by whether a throwable is attached. Each level has two
 * branches, and the one with a throwable uses the three-argument overload so the stack trace is
 * logged.
 */
package logging;

import android.util.Log;

public final class AndroidLogSink implements LogSink {
    @Override
    public final void log(LogRecord record) {
        String message = record.message;
        String tag = record.tag;
        Throwable throwable = record.throwable;
        // The minimum is read on every call, so a change to Logger2.minLevel takes effect on the
        // next record.
        LogLevel currentMinLevel = Logger2.minLevel;
        LogLevel recordLevel = record.level;
        // Enum compareTo uses declaration order VERBOSE to ERROR; with minimum WARN and an INFO
        // record, WARN.compareTo(INFO) > 0 and the record is dropped.
        if (currentMinLevel.compareTo(recordLevel) > 0) return;

        LogLevel verbose = LogLevel.VERBOSE;
        if (recordLevel == verbose && throwable == null) {
            Log.v(tag, message);
        } else if (recordLevel == verbose && throwable != null) {
            Log.v(tag, message, throwable);
        } else {
            LogLevel debug = LogLevel.DEBUG;
            if (recordLevel == debug && throwable == null) {
                Log.d(tag, message);
            } else if (recordLevel == debug && throwable != null) {
                Log.d(tag, message, throwable);
            } else {
                LogLevel info = LogLevel.INFO;
                if (recordLevel == info && throwable == null) {
                    Log.i(tag, message);
                } else if (recordLevel == info && throwable != null) {
                    Log.i(tag, message, throwable);
                } else {
                    LogLevel warn = LogLevel.WARN;
                    if (recordLevel == warn && throwable == null) {
                        Log.w(tag, message);
                    } else if (recordLevel == warn && throwable != null) {
                        Log.w(tag, message, throwable);
                    } else {
                        LogLevel error = LogLevel.ERROR;
                        if (recordLevel == error && throwable == null) {
                            Log.e(tag, message);
                        } else if (recordLevel == error && throwable != null) {
                            // The five levels are all covered above, so each record that passes
                            // the filter reaches exactly one Log call.
                            Log.e(tag, message, throwable);
                        }
                    }
                }
            }
        }
    }
}
