/*
 * Coroutine context element registered under the given key as an error handler; each error passed
 * to handleError is discarded.
 */
package storage.params;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import coroutine.ErrorHandler;

public final class ExceptionLogger extends AbstractCoroutineContextElement implements ErrorHandler {
    // Errors reaching this handler are ignored
    @Override
    public final void handleError(Throwable exception, CoroutineContext context) {
    }

    /**
     * The key passed to the superclass identifies this element when it is looked up in a
     * CoroutineContext.
     */
    public ExceptionLogger(CoroutineContext.Key key) {
        super(key);
    }
}
