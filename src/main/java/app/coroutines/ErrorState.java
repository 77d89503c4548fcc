/*
 * Abstract root for error states; NoError, OfflineError, UnknownError and ExceedLimitError extend
 * it.
 */
package app.coroutines;

public abstract class ErrorState {
}
