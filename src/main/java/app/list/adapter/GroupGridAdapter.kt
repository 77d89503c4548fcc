/*
 * Fills a four-cell image grid from a collection list, choosing an uploaded thumbnail, a
 * quarter-based default drawable or a tag-based spot image for each cell and loading it with Coil.
 * A click on any cell calls the shared coordinator callback with no position, so the grid acts as
 * one tap target.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.collection.ItemType
import app.collection.MyCollectionInfo
import app.content.ImageUtils.getSpotImageResId
import app.rank.Quarter
import databinding.ItemMyCollectionGroupGridImageBinding
import coil.Coil
import imagerequest.ImageRequestBuilder
import coil.transform.RoundedCornersTransformation
import jp.co.toyota.myroute.R
import app.core2.setSingleClickListener

class GroupGridAdapter(
    private val myCollectionInfoList: List<MyCollectionInfo>,
) : RecyclerView.Adapter<ListViewHolder>() {

    private val cornerRadius = 16f

    var coordinator: (() -> Unit)? = null

    override fun getItemCount(): Int {
        // The count is fixed at four whatever the list size; cells past the end of the list get
        // the empty background, so a two-item list leaves positions 2 and 3 empty.
        return 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val binding = ItemMyCollectionGroupGridImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ListViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val data = myCollectionInfoList.getOrNull(position)
        // The source is picked in order: a missing item, a non-empty thumbnail URL, a memo item by
        // its default quarter, and otherwise the spot image for its tags.
        val image: Any? = if (data == null) {
            R.drawable.background_group_image_empty
        } else if (!data.thumbnailPicUrl.isNullOrEmpty()) {
            data.thumbnailPicUrl
        } else if (data.collectionType == ItemType.MEMO.type) {
            when (data.defaultImage) {
                Quarter.FIRST -> 2131165867
                Quarter.SECOND -> 2131165868
                Quarter.THIRD -> 2131165869
                Quarter.FOURTH -> 2131165870
                else -> 2131165867
            }
        } else {
            getSpotImageResId(data.myRouteTag ?: emptyList())
        }

        val adapter = holder.owner!!
        // The coordinator is read when the cell is tapped, so a callback assigned after binding
        // still fires.
        holder.itemView.setSingleClickListener {
            adapter.coordinator?.invoke()
        }

        holder.binding.run {
            executePendingBindings()
            val tagsList = data?.myRouteTag

            gridImage.run {
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequestBuilder(context)
                request.data = image
                request.target(this)
                request.crossfade(true)

                // Only the grid cell's outer corner is rounded
                val radii = when (position) {
                    0 -> RoundedCornersTransformation(topLeft = cornerRadius)
                    1 -> RoundedCornersTransformation(topRight = cornerRadius)
                    2 -> RoundedCornersTransformation(bottomLeft = cornerRadius)
                    3 -> RoundedCornersTransformation(bottomRight = cornerRadius)
                    else -> RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                }
                request.transformations(radii)
                // If loading fails, the cell falls back to the spot image for the item's tags, or
                // to the one for an empty tag list when there is no item.
                request.error(getSpotImageResId(tagsList ?: emptyList()))
                imageLoader.enqueue(request.build())
            }
        }
    }

}
