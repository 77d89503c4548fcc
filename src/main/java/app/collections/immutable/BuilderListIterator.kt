/*
 * Walks a PersistentVectorBuilder in both directions and lets the caller add, remove and set
 * through the iterator. Elements below the trie boundary are read through a TrieIterator over the
 * builder's root, and later ones are read straight from the tail array. Each mutating call writes
 * through the builder, then resyncs the size, the stored mod count and the trie iterator.
 */
package app.collections.immutable

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * ListIterator implementation used to [iterate][add] when a [PersistentVectorBuilder]
 * is being mutated.
 */
class BuilderListIterator<T>(
  private val builder: PersistentVectorBuilder<T>, index: Int
) : AbstractListIterator<T>(index, builder.size),
  MutableListIterator<T> {

  private var trieIterator: TrieIterator<T>? = null
  /**
   * Snapshot of the builder's mod count. Any change not made through this iterator makes the next
   * call throw.
   */
  private var modCount = builder.getModCount()

  /**
   * [lastIndex] is the index for the last element if returned by [next] or [previous],
   * `-1` if there is no such element.
   */
  private var lastIndex = -1

  init {
    resetTrieIterator()
  }

  private fun checkForComodification() {
    if (modCount != builder.getModCount()) {
      throw ConcurrentModificationException()
    }
  }

  override fun add(element: T) {
    checkForComodification()
    builder.add(this.index, element)
    this.index++
    this.size = builder.size
    modCount = builder.getModCount()
    // Clearing lastIndex makes remove or set throw until next or previous is called again.
    lastIndex = -1
    resetTrieIterator()
  }

  private fun resetTrieIterator() {
    val rootBuffer = builder.root

    if (rootBuffer == null) {
      trieIterator = null
      return
    }

    // elements below this index live in the trie, the rest in the tail
    val rootSize = (builder.size - 1) and 31.inv()
    // Example: size 70 gives rootSize 64, so the trie holds 0..63 and the tail holds 64..69. The
    // cursor is clamped so it never points past the trie.
    val index = this.index.coerceAtMost(rootSize)
    val rootShift = builder.rootShift / 5 + 1

    val currentTrieIterator = trieIterator
    if (currentTrieIterator == null) {
      trieIterator = TrieIterator(rootBuffer, index, rootSize, rootShift)
    } else {
      currentTrieIterator.index = index
      currentTrieIterator.size = rootSize
      currentTrieIterator.height = rootShift

      if (currentTrieIterator.path.size < rootShift) {
        currentTrieIterator.path = arrayOfNulls(rootShift)
      }

      currentTrieIterator.path[0] = rootBuffer

      val atEnd = index == rootSize
      currentTrieIterator.atEnd = atEnd
      // At the trie end, the path is built for the last trie element, as TrieIterator's own init
      // does.
      currentTrieIterator.setPathFrom(index - if (atEnd) 1 else 0, 1)
    }
  }

  override fun next(): T {
    checkForComodification()
    if (!hasNext()) {
      throw NoSuchElementException()
    }
    lastIndex = this.index

    val ti = trieIterator
    if (ti == null) {
      val tail = builder.tail
      val index = this.index++
      @Suppress("UNCHECKED_CAST")
      return tail[index] as T
    } else {
      if (ti.hasNext()) {
        this.index++
        return ti.next()
      } else {
        val tail = builder.tail
        val index = this.index++
        // tail is indexed from 0
        @Suppress("UNCHECKED_CAST")
        return tail[index - ti.size] as T
      }
    }
  }

  override fun previous(): T {
    checkForComodification()
    if (!hasPrevious()) {
      throw NoSuchElementException()
    }
    lastIndex = this.index - 1

    var ti = trieIterator
    if (ti == null) {
      val tail = builder.tail
      @Suppress("UNCHECKED_CAST")
      return tail[--this.index] as T
    } else {
      // A cursor above the trie size means the previous element is in the tail. For example, index
      // 66 with ti.size 64 reads tail[1].
      if (this.index > ti.size) {
        val tail = builder.tail
        @Suppress("UNCHECKED_CAST")
        return tail[--this.index - ti.size] as T
      } else {
        this.index--
        return ti.previous()
      }
    }
  }

  override fun remove() {
    checkForComodification()
    if (lastIndex == -1) {
      throw IllegalStateException()
    }

    builder.removeAt(lastIndex)

    val i = this.lastIndex
    // Only a removal after next sits before the cursor and moves it back by one. After previous,
    // lastIndex equals index and the cursor stays put.
    if (i < this.index) {
      this.index = i
    }
    this.size = builder.size
    modCount = builder.getModCount()
    lastIndex = -1
    resetTrieIterator()
  }

  override fun set(element: T) {
    checkForComodification()
    if (lastIndex == -1) {
      throw IllegalStateException()
    }

    builder[lastIndex] = element
    modCount = builder.getModCount()
    resetTrieIterator()
  }
}
