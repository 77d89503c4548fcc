package app.collections.immutable

import app.ui8.TrieUtils
import java.util.NoSuchElementException

/**
 * ListIterator implementation around [root], the root buffer in persistent vector trie.
 */
internal class TrieIterator<T>(
  root: Array<Any?>,
  index: Int,
  size: Int,
  /**
   * counts the number of trie levels required to access each [Buffer]
   * from the root.
   */
  var height: Int
) : AbstractListIterator<T>(index, size) {

  /**
   * path[k] is the buffer at trie level k. path[height - 1] is the leaf holding the current
   * element.
   */
  var path: Array<Any?> = arrayOfNulls(height)
  var atEnd = index == size

  init {
    // index is actually pointing at valid element
    val index = if (atEnd) index - 1 else index

    path[0] = root
    setPathFrom(index, 1)
  }

  private inline fun currentElement(): T {
    @Suppress("UNCHECKED_CAST")
    val buffer = path[height - 1] as Array<T> // currentFrame
    // The low 5 bits select the slot within the 32-wide leaf.
    return buffer[index and 31]
  }

  /**
   * @param level where to start from, 1 <= [level] < [height]
   */
  fun setPathFrom(index: Int, level: Int) {
    // Example: height 3 from level 1 uses shift 10 for frame 1 and shift 5 for frame 2. The leaf
    // slot itself uses shift 0.
    var shift = (height - level) * 5
    for (frameIndex in level..height - 1) {
      @Suppress("UNCHECKED_CAST")
      val buffer = path[frameIndex - 1] as Array<Any?>
      path[frameIndex] = buffer[TrieUtils.indexSegment(index, shift)]
      shift -= 5
    }
  }

  private fun alignPath(indexSegment: Int) {
    var shift = 0

    // Counts the low segments that wrapped. Example: moving from 255 to 256 wraps segments at
    // shifts 0 and 5, so only frames from height - 3 down are rebuilt.
    while (TrieUtils.indexSegment(index, shift) == indexSegment) {
      shift += 5
    }

    if (shift > 0) {
      val currentFrame = height - 1 - shift / 5
      setPathFrom(index, currentFrame + 1)
    }
  }

  override fun next(): T {
    if (!hasNext()) {
      throw NoSuchElementException()
    }

    val currentElement = currentElement()
    ++index

    // At size, the path stays on the last element and atEnd marks the position.
    if (index == size) {
      atEnd = true
      return currentElement
    }

    // e.g.
    // 0000-0001-1111-1111
    // 0000-0000-1111-1111
    alignPath(0)

    return currentElement
  }

  override fun previous(): T {
    if (!hasPrevious()) {
      throw NoSuchElementException()
    }

    --index

    // The path is still on the last element, so no realignment is needed.
    if (atEnd) {
      atEnd = false
      // the path was already built for the last element
      return currentElement()
    }

    // e.g.
    // 0000-0000-1000-0000
    // 0000-0000-0111-1111
    alignPath(31)

    return currentElement()
  }
}
