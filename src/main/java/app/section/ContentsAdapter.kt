/*
 * List adapter for the SelectedFeature items of one section. Each row shows the item's image and,
 * depending on its numeric display type, gets a click listener for a summary, a web page, a spot
 * article or the area list. onPositionChanged reports the current item to onItemClick, wrapped
 * together with sectionType and sectionInfo. Each holder is created with a reference back to this
 * adapter, which it uses for its swipe listener.
 */
package app.section

import android.view.LayoutInflater
import android.view.ViewGroup
import app.banner.SectionManageInfoList
import app.banner.SelectedFeature
import androidx.recyclerview.widget.RecyclerView
import app.content.ImageUtils
import app.facility.ui.ScrollTrackingListAdapter
import app.fragment.handler.ClickHandler
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToVelraTiaListFragment
import app.rank.LayoutPatternContent
import app.swipe.SwipeCallback
import jp.co.toyota.myroute.R
import ui.binding.ImageItemBinding

class ContentsAdapter(
    val sectionInfo: SectionManageInfoList,
    val sectionType: Int,
    val onItemClick: ((LayoutPatternContent) -> Unit)?
) : ScrollTrackingListAdapter<SelectedFeature>(ItemDiffCallback) {

    var swipeCallback: SwipeCallback? = null
    var swipeOffset: Float = 0f

    override fun onPositionChanged(position: Int) {
        // getItem must return non-null here; a null item throws at the !! before onItemClick runs.
        val item = getItem(position)
        onItemClick?.invoke(LayoutPatternContent(sectionType, sectionInfo, item!!))
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_selected_contents_area_viewpager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentsViewHolder {
        val binding = p6.k.j(
            LayoutInflater.from(parent.context),
            R.layout.item_selected_contents_area_viewpager,
            parent, false, null
        ) as ImageItemBinding
        return ContentsViewHolder(this, binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ContentsViewHolder
        // A null item returns early and leaves the image and any listener from the holder's
        // previous binding untouched.
        val item = getItem(position) ?: return
        ImageUtils.displayImage(holder.binding.roundSelectedContentsImage, item.imageUrl, null, false)
        val displayType = item.displayType
        // An empty display type cannot be parsed and is handled like a featured top item.
        if (displayType != null && displayType.isEmpty()) {
            holder.itemView.setOnClickListener(
                ClickHandler(ActionGlobalToVelraTiaListFragment(item.areaCode), 4)
            )
            return
        }
        // Cleared before the when, so a recycled holder keeps no old listener when no branch
        // matches, such as a null displayType, WEB_PAGE without webUrl, or SPOT_ARTICLE_PAGE
        // without contentsProviderId.
        holder.itemView.setOnClickListener(null)
        // A non-empty displayType must be an integer string, because toInt throws
        // NumberFormatException otherwise.
        when (displayType?.toInt()) {
            FeaturedContentType.FEATURED_SUMMARY.type -> {
                holder.itemView.setOnClickListener(
                    ContentsFeatureClick(item)
                )
            }
            FeaturedContentType.WEB_PAGE.type -> {
                item.webUrl?.let { url ->
                    holder.itemView.setOnClickListener(
                        ClickHandler(MapHelpers.newActionItem(url, item.title), 3)
                    )
                }
            }
            FeaturedContentType.SPOT_ARTICLE_PAGE.type -> {
                item.contentsProviderId?.let { id ->
                    holder.itemView.setOnClickListener(
                        ContentsArticleClick(item, id, holder)
                    )
                }
            }
            FeaturedContentType.FEATURED_TOP.type -> {
                holder.itemView.setOnClickListener(
                    ClickHandler(ActionGlobalToVelraTiaListFragment(item.areaCode), 4)
                )
            }
        }
    }
}
