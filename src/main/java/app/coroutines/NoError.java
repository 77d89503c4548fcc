/*
 * Error state meaning no error, shared through the static Instance field.
 */
package app.coroutines;

public final class NoError extends ErrorState {
    public static final NoError Instance = new NoError();
}
