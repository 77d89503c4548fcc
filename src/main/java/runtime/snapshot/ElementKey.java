/*
 * Singleton key under which ElementWithKey elements are stored in a CoroutineContext.
 */
package runtime.snapshot;

import kotlin.coroutines.CoroutineContext;

public final class ElementKey implements CoroutineContext.Key<ElementWithKey> {
    public static final ElementKey INSTANCE = new ElementKey();
}
