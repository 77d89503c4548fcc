/*
 * Wraps a call's context as a context element keyed by its companion, so code inside the call can
 * fetch it with context[CallContextElement].
 */
package client.engine

import kotlin.coroutines.CoroutineContext

internal class CallContextElement(
    public val callContext: CoroutineContext
) : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<CallContextElement>

    override val key: CoroutineContext.Key<*>
        get() = CallContextElement

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)
}
