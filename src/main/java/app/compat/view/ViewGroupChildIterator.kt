/*
 * Walks a group's children by index, and remove() deletes the last returned child and steps the
 * index back.
 */
package app.compat.view

import android.view.View
import android.view.ViewGroup

class ViewGroupChildIterator(private val group: ViewGroup) : MutableIterator<View> {
  var index: Int = 0

  public override fun hasNext(): Boolean = index < group.childCount

  public override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

  public override fun remove() {
    group.removeViewAt(--index)
  }
}
