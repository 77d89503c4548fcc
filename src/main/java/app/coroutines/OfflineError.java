/*
 * Error state for offline failures, shared through the static Instance field.
 */
package app.coroutines;

public final class OfflineError extends ErrorState {
    public static final OfflineError Instance = new OfflineError();
}
