package app.compat.view

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

/**
 * Yields [root] and then, if it is a view group, all of its descendants.
 */
suspend fun SequenceScope<View>.yieldDescendants(root: View): Unit {
  yield(root)
  // Root comes first, then descendants depth-first, each parent before its children.
  if(root is ViewGroup) yieldAll(RecursiveViewIterator(ViewGroupChildIterator(root)))
}
