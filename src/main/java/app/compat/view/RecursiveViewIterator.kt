package app.compat.view

import android.view.View
import android.view.ViewGroup

/**
 * Elementwise sequence of descendant views
 */
class RecursiveViewIterator(context: ViewGroupChildIterator) : Iterator<View> {
  val stack: MutableList<Iterator<View>> = mutableListOf()

  var current: Iterator<View> = context

  public override fun hasNext(): Boolean = current.hasNext()

  public override fun next(): View {
    val next: View = current.next()
    val iterator: Iterator<View>? = eachCount(next)
    // A view with children becomes the current iterator. The parent's iterator is pushed and
    // resumed later.
    if(iterator != null && iterator.hasNext()) {
      stack.add(current)
      current = iterator
      return next
    }
    // Pops exhausted levels so that hasNext on current tells whether any view remains at any
    // depth.
    while(!current.hasNext() && !stack.isEmpty()) {
      current = stack.last()
      stack.removeLast()
    }
    return next
  }

  /**
   * when a view has children, we will iterate over its children for recursion
   */
  private fun eachCount(e: View): Iterator<View>? = e.let { if(it is ViewGroup) ViewGroupChildIterator(it) else null }
}
