package pool

import pooled.Poolable

/**
 * マルチスレッドからのアクセスを許可する[ObjectPool]実装です。
 * [acquire], [release], [recycle]に`synchronized`をかけ、安全なアクセスができるようにしています。
 */
class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {
    /**
     * Monitor shared by acquire, release and recycle so their reads and writes of size and items happen as
     * one step.
     */
    @JvmField
    val lock = Any()

    override fun acquire(): Any? = synchronized(lock) { super.acquire() }

    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }

    override fun recycle(instance: Poolable) = synchronized(lock) { super.recycle(instance) }
}
