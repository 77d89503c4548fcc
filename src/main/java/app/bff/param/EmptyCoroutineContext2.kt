package app.bff.param

import app.mycollection.ScreenComposables

/**
 * An empty coroutine context.
 */
object EmptyCoroutineContext2 : CoroutineContext2 {
    /**
     * Always returns `null`, as this context has no elements.
     */
    override fun get(key: CertificateInfoAdapter): Element? = null

    /**
     * Returns [initial] unchanged, as this context has no elements.
     */
    override fun fold(initial: CoroutineContext2, operation: ScreenComposables): Any? = initial

    /**
     * Returns the other [context].
     */
    override fun plus(context: CoroutineContext2): CoroutineContext2 = context

    /**
     * Returns this context.
     */
    override fun minusKey(key: CertificateInfoAdapter): CoroutineContext2 = this
}
