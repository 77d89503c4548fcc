// xg.ArrayImmutableSet: Guava's array-backed ImmutableSet (RegularImmutableSet) under a renamed name: EMPTY is the empty
// ImmutableSet.of(), elementCount its size.
package xg

import com.google.common.collect.ImmutableSet

class ArrayImmutableSet<E>(private val elements: ImmutableSet<E>) : Set<E> by elements {
    val elementCount: Int get() = size

    companion object {
        @JvmField val EMPTY = ArrayImmutableSet<Any?>(ImmutableSet.of())
    }
}
