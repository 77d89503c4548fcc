// Maps recyclerview's renamed RecyclerView.ViewHolder (p2_2, subclassed by the app's view holders) and
// DiffUtil.ItemCallback (x_2, the list adapters' diff callback), ConcatAdapter (m_2) and addOnScrollListener (j, an extension:
// callers import it) to the served classes.
package androidx.recyclerview.widget

typealias p2_2 = RecyclerView.ViewHolder

typealias x_2<T> = DiffUtil.ItemCallback<T>

typealias m_2 = ConcatAdapter

/** RecyclerView.addOnScrollListener(listener) */
fun RecyclerView.j(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)
