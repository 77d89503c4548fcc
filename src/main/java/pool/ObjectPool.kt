/*
 * Keeps up to maxSize objects in a fixed array used as a stack: release and recycle push at index
 * size, and acquire pops the top, returning null when empty. release scans the held slots and
 * throws on a duplicate, while recycle skips that check, and both leave the pool unchanged when it
 * is full.
 */
package pool

import pooled.Poolable

/**
 * オブジェクトプールの実装です。
 *
 * @param maxSize プールに保持できるオブジェクトの最大数
 */
open class ObjectPool(maxSize: Int) {
    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    @JvmField
    var size = 0
    @JvmField
    val items = arrayOfNulls<Any>(maxSize)

    //region Object Pool implementation

    constructor() : this(256)

    open fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex] as Any
            // Nulling the slot stops the pool keeping a reference to the handed-out object.
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    open fun recycle(instance: Poolable) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    open fun release(instance: Any): Boolean {
        // Check that the instance isn't already in the pool.
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // When full, the object is not stored and stays with the caller.
        return false
    }

    //endregion
}
