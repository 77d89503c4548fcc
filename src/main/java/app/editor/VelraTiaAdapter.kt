/*
 * Draws a fixed list of VelraTiaContentInfo spots for one section, in the layout pattern given by
 * viewType. Position changes and taps report the spot, wrapped with viewType and sectionInfo, to
 * clickListener. The holder class is picked per item in onCreateViewHolder, but the binding branch
 * is picked by the adapter-wide viewType.
 */
package app.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.banner.SectionManageInfoList
import app.benefit.click.ComposeItemViewHolder
import app.benefit.click.ComposeViewHolder
import app.benefit.click.ItemBindingViewHolder
import app.benefit.click.LayoutPattern
import app.content.ImageUtils
import app.facility.ui.ScrollTrackingAdapter
import app.rank.LayoutPatternContent
import app.core2.setSingleClickListener as setOnSingleClickListener
import androidx.compose.ui.platform.ViewCompositionStrategy
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import ui.binding.ServiceDetail

/**
 * viewType is both the section's layout pattern and the first value put into each
 * LayoutPatternContent.
 */
class VelraTiaAdapter(
    private val viewType: Int,
    private val spots: List<VelraTiaContentInfo?>?,
    private val clickListener: ((LayoutPatternContent) -> Unit)?,
    private val sectionInfo: SectionManageInfoList?,
) : ScrollTrackingAdapter() {
    /**
     * The count is read once here. A null spots list throws at construction.
     */
    private val spotCount: Int = spots!!.size

    override fun onPositionChanged(position: Int) {
        // Null entries report nothing.
        val info = spots?.get(position) ?: return
        clickListener?.invoke(
            LayoutPatternContent(
                viewType, sectionInfo, info
            )
        )
    }

    override fun getItemCount(): Int = spotCount
    override fun getItemViewType(position: Int): Int {
        // Every spot must be non-null. Its type (the section's pattern when it has none) decides the holder class in
        // onCreateViewHolder.
        return spots!![position]!!.type ?: viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = spots ?: return
        val item = list[position]
        // Branches on the constructor's viewType. A value matching none of the patterns binds no
        // content and only installs the click listener below.
        when (viewType) {
            LayoutPattern.LayoutPattern00.toInt() -> {
                holder as ItemBindingViewHolder
                item!!
                holder.binding.apply {
                    setItem(item)
                    // The image is loaded only when picUrl1 is set.
                    item.picUrl1?.let {
                        ImageUtils.displayImageWithDefaults(imageLayout.roundVerticalImage, item.picUrl1, item.myRouteTag)
                    }
                    // Applies setItem to the views now, rather than on the next frame.
                    executePendingBindings()
                }
            }

            // Patterns 02 and 09 share one holder and draw the card with the pattern 01 style.
            LayoutPattern.LayoutPattern02.toInt(), LayoutPattern.LayoutPattern09.toInt() -> {
                holder as ComposeViewHolder
                item!!
                holder.binding.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        VelraTiaContentCard(item, LayoutPattern.LayoutPattern01.toInt())
                    }
                }
            }

            LayoutPattern.LayoutPattern03.toInt() -> {
                holder as ComposeItemViewHolder
                item!!
                holder.binding.apply {
                    setContent {
                        VelraTiaContentCard(item, LayoutPattern.LayoutPattern03.toInt())
                    }
                }
            }
        }

        // Reattached on every bind so it captures this position's item. A null item makes a tap do
        // nothing.
        holder.itemView.setOnSingleClickListener {
            item?.let { spot ->
                clickListener?.invoke(
                    LayoutPatternContent(
                        viewType, sectionInfo, spot
                    )
                )
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This viewType is the parameter from getItemViewType, the item's own type or the section
        // pattern, and not the field of the same name. Unknown values get a ComposeViewHolder.
        return when (viewType) {
            LayoutPattern.LayoutPattern00.toInt() -> {
                ItemBindingViewHolder(
                    ServiceDetail.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            LayoutPattern.LayoutPattern02.toInt(), LayoutPattern.LayoutPattern09.toInt() -> {
                ComposeViewHolder(
                    ComposeView(parent.context)
                )
            }

            LayoutPattern.LayoutPattern03.toInt() -> {
                ComposeItemViewHolder(
                    ComposeView(parent.context)
                )
            }

            else -> {
                ComposeViewHolder(ComposeView(parent.context))
            }
        }
    }

}
