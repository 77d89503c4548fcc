// app.ui7.ContentColors: an R8-merged class; the role written here is the collection copy (toArrayList, as the
// walk-through's term ids take it). Its other roles (render, label, LocalContentColor) wait on their callers.
package app.ui7

object ContentColors {
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
