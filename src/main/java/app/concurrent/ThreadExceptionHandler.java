/*
 * Uncaught-exception handler for a scheduler's threads that logs each throwable as an error under
 * the thread name given at construction. It is synchronized, so concurrent failures are logged one
 * at a time.
 */
package app.concurrent;

public final class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final UploadScheduler owner;
    public final String threadName;

    public ThreadExceptionHandler(UploadScheduler owner, String threadName) {
        this.owner = owner;
        this.threadName = threadName;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        DebugLogger debugLogger = ((AppController)this.owner.controller).logger;
        AppController.requireInitialized(debugLogger);
        debugLogger.error.logValue(throwable, this.threadName);
    }
}
