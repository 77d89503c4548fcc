/*
 * Shows a list of Mobility items, each drawn by MobilityStateLambda inside a ComposeView holder.
 * When the tracked position changes, the item there is reported to the click listener, tagged with
 * the section index.
 */
package app.editor

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.benefit.click.ComposeStateViewHolder
import app.benefit.click.MobilityStateLambda
import app.facility.ui.ScrollTrackingListAdapter
import app.rank.LayoutPatternContent
import androidx.compose.ui.platform.ViewCompositionStrategy
import zallato.`fun`.myroute.data.entity.common.Mobility

class MobilityAdapter( private val sectionIndex: Int?,private val clickListener: ((LayoutPatternContent) -> Unit)?) :
    ScrollTrackingListAdapter<Any>(ItemDiffCallback.mobilityTypeCallback) {

    /**
     * Reports only when sectionIndex is non-null. The item at the position must be non-null, or
     * the !! throws.
     */
    override fun onPositionChanged(position: Int) {
        val item = getItem(position) as Mobility?
        sectionIndex?.let { index ->
            clickListener?.invoke(
                LayoutPatternContent(
                    index, null, item!!
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same value, a hash of the adapter's class name, so all rows
        // share one pool of ComposeStateViewHolder.
        return javaClass.name.hashCode()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val comHolder = holder as ComposeStateViewHolder
        val mobility = getItem(position) as Mobility
        comHolder.binding.apply {
            // The composition is released when the view tree's lifecycle is destroyed, not when
            // the row is detached. Each bind replaces the content with the current item.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MobilityStateLambda(mobility, comHolder) }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ComposeStateViewHolder(ComposeView(parent.context))
    }

}
