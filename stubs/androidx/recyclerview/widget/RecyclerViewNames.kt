// Maps recyclerview's renamed RecyclerView.ViewHolder (p2_2, subclassed by the app's view holders),
// DiffUtil.ItemCallback (x_2, the list adapters' diff callback) and ConcatAdapter (m_2) to the served classes; b1_2: a
// paging adapter's data observer, which lets the adapter restore its state once the first items are in (PagingDataAdapter's).
package androidx.recyclerview.widget

typealias p2_2 = RecyclerView.ViewHolder

typealias x_2<T> = DiffUtil.ItemCallback<T>

typealias m_2 = ConcatAdapter

/** On the first inserted items, the adapter's state restoration is allowed, unless a caller chose a policy. */
class b1_2(private val adapter: app.editor.SectionPagingAdapter, private val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (adapter.stateRestorationPolicy == RecyclerView.Adapter.StateRestorationPolicy.PREVENT && !adapter.stateRestorationLocked) {
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
        adapter.unregisterAdapterDataObserver(this)
    }
}
