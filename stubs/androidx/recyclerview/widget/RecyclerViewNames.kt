// Maps recyclerview's renamed RecyclerView.ViewHolder (p2_2, subclassed by the app's view holders) and
// DiffUtil.ItemCallback (x_2, the list adapters' diff callback), ConcatAdapter (m_2), addOnScrollListener (j) and addItemDecoration
// (i; both extensions: callers import them) to the served classes.
package androidx.recyclerview.widget

typealias p2_2 = RecyclerView.ViewHolder

typealias x_2<T> = DiffUtil.ItemCallback<T>

typealias m_2 = ConcatAdapter

/** RecyclerView.addOnScrollListener(listener) */
fun RecyclerView.j(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

/** RecyclerView.addItemDecoration(decoration) */
fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)
