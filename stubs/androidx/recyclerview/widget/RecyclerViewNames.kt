// Maps recyclerview's renamed RecyclerView.ViewHolder (p2_2, subclassed by the app's view holders) and
// DiffUtil.ItemCallback (x_2, the list adapters' diff callback) to the served classes.
package androidx.recyclerview.widget

typealias p2_2 = RecyclerView.ViewHolder

typealias x_2<T> = DiffUtil.ItemCallback<T>
