// Maps recyclerview's renamed RecyclerView.ViewHolder (p2_2, subclassed by the app's view holders) to the served class.
package androidx.recyclerview.widget

typealias p2_2 = RecyclerView.ViewHolder
