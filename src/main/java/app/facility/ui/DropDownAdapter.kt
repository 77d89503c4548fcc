/*
 * Drives a RecyclerView whose rows all use one layout, chosen by the view type fixed when the
 * adapter is built. The types are station and spot text rows, content groups and their details,
 * link destinations, bike-share bikes, and images for any other value. Each bind step casts items
 * or data to the list or callback its type expects, fills the binding, and wires a tap that passes
 * the row's value to that callback. For link rows the two fields swap roles: data holds the
 * flattened rows and items holds the callback. All but bike-share rows read the callback with a
 * safe cast, so a tap does nothing until the caller assigns one.
 */
package app.facility.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core2.setSingleClickListener
import app.model.ImageList
import app.select.ContentsDetail
import app.spot.SpotCategoryInfo
import app.ticket.ui.ActionDispatcher
import bikeshare.BikeShareViewHolder
import contents.ContentsViewHolder
import contents.SingleContentsViewHolder
import app.section.BindingViewHolder
import imagerequest.ImageRequestBuilder
import imaging.ImageLoaders
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import link.list.LinkViewHolder
import link.list.WrapperItem
import ui.binding.ItemBikeShareListBinding
import ui.binding.ItemContentsSettingBinding
import ui.binding.ItemDropDownBinding
import ui.binding.ItemVelraTiaAroundDropDownBinding
import ui.binding.ItemImageViewpagerBinding
import ui.binding.ItemSingleContentsBinding
import ui.binding.PartialMystationDestBinding

class DropDownAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's lifetime. Both onCreateViewHolder and onBindViewHolder branch on
     * this instead of the per-position type RecyclerView passes, so one adapter never mixes
     * layouts.
     */
    @JvmField
    val viewType: Int

    /**
     * Row list for every type except TYPE_LINK. For that type the constructor leaves it null, and
     * the bind step reads it as the (WrapperItem) -> Unit tap callback.
     */
    @JvmField
    var items: Any? = null

    // Flattened destinations for TYPE_LINK, click callback for the other view types
    @JvmField
    var data: Any? = null

    /**
     * The literal 5 equals TYPE_BIKESHARE. The dispatcher goes into data, where the bike-share
     * bind step invokes it with the tapped BicycleInfo.
     */
    constructor(listItem: List<BicycleInfo>, onItemClick: ActionDispatcher) {
        viewType = 5
        this.items = listItem
        data = onItemClick
    }

    /**
     * No callback is set here, so the caller assigns data afterwards, or items for TYPE_LINK.
     */
    constructor(type: Int, items: List<Any>) {
        viewType = type
        when (type) {
            TYPE_STATION, TYPE_CONTENTS, TYPE_CONTENTS_CHILD, TYPE_BIKESHARE -> this.items = items
            // Flattens links into one row per destination. For example, L1 with [a, b] and L2 with
            // [c] give (L1, true, a), (L1, false, b), (L2, true, c): only the first destination of
            // each link is flagged.
            TYPE_LINK -> {
                val list: MutableList<WrapperItem> = ArrayList()
                for (link in items as List<LinkDetail>) {
                    // A link whose destinations is null adds no rows.
                    list.addAll(link.destinations?.mapIndexed { i, dest ->
                        WrapperItem(link, i == 0, dest)
                    } ?: emptyList())
                }
                data = list
            }
            else -> this.items = items
        }
    }

    /**
     * Counts the same list the bind step indexes: data for TYPE_LINK, items otherwise. For
     * TYPE_CONTENTS_CHILD it reports one fewer than the list size, so with details [a, b, c] only
     * a and b get rows.
     */
    override fun getItemCount(): Int {
        if (viewType == TYPE_LINK) {
            return (data as List<WrapperItem?>).size
        }
        return if (viewType == TYPE_BIKESHARE) {
            (items as List<BicycleInfo?>).size
        } else {
            if (viewType == TYPE_CONTENTS_CHILD) ((items as List<ContentsDetail?>).size - 1) else (items as List<Any?>).size
        }
    }

    /**
     * The viewType parameter is ignored in favour of the adapter's own field. Several holders
     * receive this adapter so their bind code can reach its data callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            TYPE_STATION -> {
                val binding = ItemDropDownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }
            TYPE_EVENT_SPOT -> {
                val binding = ItemVelraTiaAroundDropDownBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                VelraTiaViewHolder(binding)
            }
            TYPE_CONTENTS -> {
                val binding = ItemContentsSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ContentsViewHolder(this, binding)
            }
            TYPE_CONTENTS_CHILD -> {
                val binding = ItemSingleContentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SingleContentsViewHolder(this, binding)
            }
            TYPE_LINK -> {
                val binding = PartialMystationDestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LinkViewHolder(binding)
            }
            TYPE_BIKESHARE -> {
                val binding = ItemBikeShareListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BikeShareViewHolder(this, binding)
            }
            else -> {
                val binding = ItemImageViewpagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BindingViewHolder(this, binding)
            }
        }
    }

    /**
     * Each branch reads its row by the position given here, and that same position is captured in
     * the tap listener at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            TYPE_STATION -> {
                with(holder as ItemViewHolder) {
                    if ((items as List<DropDownItem>).isEmpty()) return
                    binding.textSource = (items as List<DropDownItem>)[position]
                    binding.executePendingBindings()
                    // Runs only if data is an (Int) -> Unit; the bound position is passed so the
                    // caller can index its own list.
                    itemView.setOnClickListener {
                        (data as? (Int) -> Unit)?.invoke(position)
                    }
                }
            }
            TYPE_EVENT_SPOT -> {
                with(holder as VelraTiaViewHolder) {
                    if ((items as List<SpotCategoryInfo>).isEmpty()) return
                    binding.textSource = (items as List<SpotCategoryInfo>)[position]
                    binding.executePendingBindings()
                    // Same contract as station rows: data is expected to be an (Int) -> Unit
                    // taking the position.
                    itemView.setOnClickListener {
                        (data as? (Int) -> Unit)?.invoke(position)
                    }
                }
            }
            TYPE_CONTENTS -> {
                with(holder as ContentsViewHolder) {
                    if ((items as List<ContentsList>).isEmpty()) return
                    val contents = (items as List<ContentsList>)[position]
                    binding.title = contents.contentsName
                    val sub = contents.contentsDetail.filter { it.selectedFlg }
                    // An empty subtitle results only when the first selected detail has code "90".
                    // Otherwise the names of selected non-"90" details are joined with ", ", and a
                    // null name becomes "". For example, selected A("1"), B("90"), C("2") gives
                    // "A, C".
                    val subTitle = if (sub.getOrNull(0)?.code == "90") ""
                    else sub.filter { it.code != "90" }.map { it.name }.joinToString { it.orEmpty() }
                    binding.subtitle = subTitle
                    // The callback gets the whole ContentsList, not the position.
                    binding.contentInputGroup.setSingleClickListener {
                        (adapter.data as? (ContentsList) -> Unit)?.invoke(contents)
                    }
                    binding.executePendingBindings()
                }
            }
            TYPE_CONTENTS_CHILD -> {
                with(holder as SingleContentsViewHolder) {
                    if ((items as List<ContentsDetail>).isEmpty()) return
                    val detail = (items as List<ContentsDetail>)[position]
                    binding.text = detail.name
                    binding.selected = detail.selectedFlg
                    // Passes both the detail and its position, so the caller can update the
                    // selection flag by index.
                    itemView.setSingleClickListener {
                        (adapter.data as? (ContentsDetail, Int) -> Unit)?.invoke(detail, position)
                    }
                }
            }
            TYPE_LINK -> {
                with(holder as LinkViewHolder) {
                    // Link rows index the flattened wrappers in data; items is not a list for this
                    // type.
                    val item = (data as List<WrapperItem>)[position]
                    // The header with the link name shows only on a link's first destination, so
                    // its destinations appear grouped under one title.
                    binding.stationSearchHeader.visibility = if (!item.isFirst) View.GONE else View.VISIBLE
                    binding.stationSearchHeaderTrainText.text = item.detail.linkName
                    binding.nameText.text = item.dest.name
                    // The tap callback for link rows lives in items, the reverse of the other
                    // types.
                    itemView.setSingleClickListener {
                        (items as? (WrapperItem) -> Unit)?.invoke(item)
                    }
                }
            }

            TYPE_BIKESHARE -> {
                with(holder as BikeShareViewHolder) {
                    val item = (items as List<BicycleInfo>)[position]
                    binding.itemText.text = item.bikeId
                    // Two independent image requests per row, one for the type icon and one for
                    // the battery icon, each showing the same icon while loading and on failure.
                    val csaTypeLoader = ImageLoaders.imageLoader(binding.bikeCsaType.context)
                    val csaTypeRequest = ImageRequestBuilder(binding.bikeCsaType.context)
                    csaTypeRequest.data = item.bikeCSATypeIconURL
                    csaTypeRequest.target(binding.bikeCsaType)
                    csaTypeRequest.crossfade(true)
                    csaTypeRequest.placeholder(R.drawable.ic_common_docomo_number_input)
                    csaTypeRequest.error(R.drawable.ic_common_docomo_number_input)
                    csaTypeLoader.enqueue(csaTypeRequest.build())
                    val batteryLoader = ImageLoaders.imageLoader(binding.bikeBattery.context)
                    val batteryRequest = ImageRequestBuilder(binding.bikeBattery.context)
                    batteryRequest.data = item.bikeBatteryLevelIconURL
                    batteryRequest.target(binding.bikeBattery)
                    batteryRequest.crossfade(true)
                    batteryRequest.placeholder(R.drawable.ic_mobility_battery0)
                    batteryRequest.error(R.drawable.ic_mobility_battery0)
                    batteryLoader.enqueue(batteryRequest.build())
                    // Unlike the other rows, this reads data without a safe cast and invokes it
                    // with the tapped bike.
                    binding.itemContainer.setOnClickListener {
                        (adapter.data as ActionDispatcher).invoke(item)
                    }
                }

            }
            else -> {
                with(holder as BindingViewHolder) {
                    // Fallback for any viewType outside the constants; items must hold ImageList
                    // entries.
                    val imageList: ImageList = (items as List<ImageList>)[position]
                    val link = imageList.imgUrl
                    val imgInfo = imageList.imgCopyright
                    val imageLoader = ImageLoaders.imageLoader(binding.image.context)
                    val request = ImageRequestBuilder(binding.image.context)
                    request.data = link
                    request.target(binding.image)
                    // The same drawable id is used for loading and for failure.
                    request.placeholder(2131165808)
                    request.error(2131165808)
                    imageLoader.enqueue(request.build())
                    // Passes the image URL, which may be null, to a (String?) -> Unit callback.
                    binding.root.setSingleClickListener {
                        (adapter.data as? (String?) -> Unit)?.invoke(link)
                    }
                    binding.item = ImageList(link, imgInfo)
                    binding.executePendingBindings()
                }
            }
        }
    }

    /**
     * These are private, so callers outside pass the raw ints, as the bike-share constructor does
     * with 5.
     */
    companion object {
        private const val TYPE_STATION = 0
        private const val TYPE_EVENT_SPOT = 1
        private const val TYPE_CONTENTS = 2
        private const val TYPE_CONTENTS_CHILD = 3
        private const val TYPE_LINK = 4
        private const val TYPE_BIKESHARE = 5
    }
}
