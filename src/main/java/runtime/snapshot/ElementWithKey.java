/*
 * Coroutine context element keyed by ElementKey.INSTANCE, so one context holds at most one of
 * these. Its execute method takes a Continuation, making it a suspending call.
 */
package runtime.snapshot;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface ElementWithKey extends CoroutineContext.Element {
    @Override
    default CoroutineContext.Key getKey() {
        return ElementKey.INSTANCE;
    }

    Object execute(Function1 block, Continuation continuation);
}
