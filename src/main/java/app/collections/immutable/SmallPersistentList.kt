/*
 * Keeps a persistent list in one flat array; each change copies that array and returns a new list,
 * leaving the receiver untouched. Growth past 32 elements hands the array to a PersistentVector as
 * its first block, with the overflow in a fresh 32-slot tail. Larger addAll calls go through a
 * PersistentVectorBuilder. Removing the last element returns the shared EMPTY instance.
 */
package app.collections.immutable

import app.checks.checkIndex
import app.checks.checkPositionIndex
import app.collections3.ImmutableList
import app.collections3.PersistentList

internal class SmallPersistentList<T>(private val elements: Array<Any?>) : AbstractPersistentList<T>(), ImmutableList<T> {

  override fun add(element: T): PersistentList<T> {
    if (elements.size < 32) {
      val copy = elements.copyOf(elements.size + 1)
      @Suppress("UNCHECKED_CAST")
      copy[copy.lastIndex] = element as Any?
      @Suppress("UNCHECKED_CAST")
      return SmallPersistentList(copy)
    } else {
      // Here the list already holds 32 or more elements. The array becomes the vector's first
      // block and the new element starts the tail, so a full list becomes a vector of size 33.
      val tail = arrayOfNulls<Any?>(32)
      tail[0] = element
      @Suppress("UNCHECKED_CAST")
      return PersistentVector(elements, tail, elements.size + 1, 0)
    }
  }

  override fun add(index: Int, element: T): PersistentList<T> {
    checkPositionIndex(index, elements.size)
    if (index == elements.size) {
      return add(element)
    }

    if (elements.size < 32) {
      val copy = arrayOfNulls<Any?>(elements.size + 1)
      elements.copyInto(copy, endIndex = index)
      elements.copyInto(copy, destinationOffset = index + 1, startIndex = index, endIndex = elements.size)
      copy[index] = element
      @Suppress("UNCHECKED_CAST")
      return SmallPersistentList(copy)
    }
    else {
      // Inserting into a full list shifts elements right inside a same-size copy, which pushes the
      // last element out into a new tail. For example, 32 elements with index 5 give copy a0..a4,
      // element, a5..a30, and a31 becomes tail[0].
      val copy = elements.copyOf()
      elements.copyInto(copy, destinationOffset = index + 1, startIndex = index, endIndex = elements.size - 1)
      copy[index] = element
      val lastElement = elements[lastIndex]
      val tail = arrayOfNulls<Any?>(32)
      tail[0] = lastElement
      @Suppress("UNCHECKED_CAST")
      return PersistentVector(copy, tail, elements.size + 1, 0)
    }
  }

  override fun addAll(elements: Collection<T>): PersistentList<T> {
    // Appending stays in one array while the total is at most 32; otherwise the builder handles
    // the growth.
    if (this.elements.size + elements.size <= 32) {
      val copy = this.elements.copyOf(this.elements.size + elements.size)
      var index = this.elements.size
      for (element in elements) {
        copy[index++] = element as Any?
      }
      @Suppress("UNCHECKED_CAST")
      return SmallPersistentList(copy)
    }

    var builder = builder()
    builder.addAll(elements)
    return builder.build()
  }

  override fun builder(): PersistentVectorBuilder<T> {
    @Suppress("UNCHECKED_CAST")
    return PersistentVectorBuilder(this, null, elements, 0)
  }

  override fun get(index: Int): T {
    checkIndex(index, this.size)
    @Suppress("UNCHECKED_CAST")
    return elements[index] as T
  }

  override fun indexOf(element: T): Int
    = elements.indexOf(element)

  override fun lastIndexOf(element: T): Int {
    for (index in elements.lastIndex downTo 0) {
      if (element == elements[index]) {
        return index
      }
    }

    return -1
  }

  override fun listIterator(index: Int): ListIterator<T> {
    checkPositionIndex(index, this.elements.size)

    @Suppress("UNCHECKED_CAST")
    return SmallListIterator(elements as Array<T>, index, elements.size)
  }

  override fun removeAt(index: Int): PersistentList<T> {
    checkIndex(index, elements.size)

    // Removing the only element returns the shared EMPTY rather than a new zero-length list.
    if (elements.size == 1) {
      return SmallPersistentList.EMPTY
    }

    val copy = elements.copyOf(elements.size - 1)
    // Shifts every element after index one step left, over the removed slot.
    elements.copyInto(copy, startIndex = index + 1, destinationOffset = index)
    return SmallPersistentList(copy)
  }

  override fun removeAll(predicate: (T) -> Boolean): PersistentList<T> {
    var newSize = elements.size
    var result = elements
    var resultShared = true
    // Example: removing b and d from [a, b, c, d] copies the array at b with newSize 1, writes c
    // to slot 1, skips d, and yields [a, c].
    for (index in elements.indices) {
      val element = elements[index]
      @Suppress("UNCHECKED_CAST")
      if (predicate(element as T)) {
        // first removed element: copy once and compact the kept ones from here on
        if (resultShared) {
          result = elements.copyOf()
          resultShared = false
          newSize = index
        }
      }
      else if (!resultShared) {
        result[newSize] = element
        newSize++
      }
    }

    //all elements have been kept
    if (newSize == elements.size) {
      // No element matched, so nothing was copied and the receiver is reused.
      return this
    }

    //no elements have been kept
    if (newSize == 0) {
      return SmallPersistentList.EMPTY
    }

    @Suppress("UNCHECKED_CAST")
    return SmallPersistentList(result.copyOfRange(0, newSize) as Array<Any?>)
  }

  override operator fun set(index: Int, element: T): PersistentList<T> {
    checkIndex(index, this.size)
    val result = elements.copyOf(elements.size)
    @Suppress("UNCHECKED_CAST")
    result[index] = element as Any?
    @Suppress("UNCHECKED_CAST")
    return SmallPersistentList(result)
  }

  override val size: Int
    get() = elements.size

  companion object {
    val EMPTY: SmallPersistentList<Nothing> = SmallPersistentList(arrayOfNulls<Any?>(0))
  }
}
