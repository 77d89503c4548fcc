/*
 * Displays a list in one of four modes fixed at construction: article body blocks (mode 0), ticket
 * fare descriptions (1), bus traffic information (2) and plain text menu rows (any other value,
 * including the 3 set by the Context constructor). The mode stored in viewType decides which
 * holder is created and how each position is bound, and in mode 0 it also decides the per-item
 * view type. In mode 0, getItemViewType returns a layout resource ID for each item subclass, and
 * onCreateViewHolder switches on that same ID, so the two methods must stay in step.
 */
package app.fragment2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.banner.DescriptionInfo2
import app.bottomsheet.BusListViewHolder
import app.core2.ClickUtils
import app.misc.TextViewHolder
import app.model.ArticleItem
import app.model.ImageCopyrightItem
import app.model.ImageItem
import app.model.TextItem
import app.model.YoutubeItem
import app.route.model.Information
import app.route.model.TrafficInfoType
import coil.load
import jp.co.toyota.myroute.R
import ticket.catalog.adapter.TicketViewHolder
import ui.binding.BusListItemBinding
import ui.binding.NameTextBinding
import ui.binding.StringTextBinding
import ui.binding.TicketPriceDescriptionBinding
import ui.binding.VideoItemBinding
import ui.binding.ViewDataBindingBase

class SpotArticleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the mode for the whole adapter, not a per-row type, and it is separate from
     * onCreateViewHolder's viewType parameter, which in mode 0 carries a layout ID.
     */
    val viewType: Int
    /**
     * The list is untyped so one adapter can serve every mode; each bind casts items[position] to
     * the type its mode expects, so a mismatched list fails with ClassCastException only when that
     * row is bound.
     */
    val items: List<*>

    constructor(context: Context, items: ArrayList<*>) {
        // The context is not stored; this constructor always selects the text menu mode.
        viewType = 3
        this.items = items
    }

    constructor(viewType: Int, items: List<*>) {
        this.viewType = viewType
        this.items = items
    }

    override fun getItemViewType(position: Int): Int {
        when (viewType) {
            0 -> {
                // Casting to ArticleItem means a non-article entry throws ClassCastException,
                // while an ArticleItem of an unlisted subclass gets view type -1.
                return when (items[position] as ArticleItem) {
                    is TextItem -> {
                        R.layout.item_spot_article_body_text_row
                    }
                    is ImageItem -> {
                        R.layout.item_spot_article_body_image_row
                    }
                    is ImageCopyrightItem -> {
                        R.layout.item_spot_article_body_copyright_row
                    }
                    is YoutubeItem -> {
                        R.layout.item_spot_article_body_youtube_row
                    }
                    else -> -1
                }
            }
            else -> return super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            // Image rows, the -1 type and any other unmatched ID have no branch of their own and
            // fall through to the generic ViewDataBindingBase layout.
            0 -> return when (viewType) {
                R.layout.item_spot_article_body_text_row -> {
                    val binding = StringTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ArticleViewHolder(binding)
                }
                R.layout.item_spot_article_body_youtube_row -> {
                    val binding = VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ArticleViewHolder(binding)
                }
                R.layout.item_spot_article_body_copyright_row -> {
                    val binding =  NameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ArticleViewHolder(binding)
                }
                else -> {
                    val binding = ViewDataBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                    ArticleViewHolder(binding)
                }
            }
            1 -> {
                val binding = TicketPriceDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // This is set once at creation and onBindViewHolder never changes it, so every
                // ticket row stays unhighlighted even after recycling.
                binding.setHighlighted(false)
                return TicketViewHolder(binding)
            }
            2 -> {
                val binding = BusListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return BusListViewHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.ayp_menu_item, parent, false)
                return TextViewHolder(this, view)
            }
        }
    }

    /**
     * Every mode reports the full list size, so no header or footer rows are added.
     */
    override fun getItemCount(): Int {
        when (viewType) {
            0 -> {
                return items.size
            }
            1 -> {
                return items.size
            }
            2 -> {
                return items.size
            }
            else -> return items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 ->
            {
                val holder = holder as ArticleViewHolder
                val item = items[position] as ArticleItem
                val bind = holder.binding
                bind.t(item)
                val root = bind.root
                when (item) {
                    is ImageItem -> {
                        with(root.findViewById<ImageView>(R.id.imageView)) {
                            // Coil's load extension fetches the image asynchronously, and a later
                            // load on the same recycled ImageView replaces the earlier request.
                            load(item.url)
                        }
                    }
                    is YoutubeItem -> {
                        root.findViewById<ImageView>(R.id.imgVideoThumbnail).run {
                            load(item.mainThumbnail)
                        }
                        // The listener captures this item and this holder, and rebinding a
                        // recycled row installs a new listener, so a tap acts on the video
                        // currently shown.
                        ClickUtils.setSingleClickListener(
                            root.findViewById(R.id.icYoutubeButton), {
                                holder.playVideo(item)
                            })
                    }
                }
                bind.e()
            }
            1 ->
            {
                val ticketViewHolder = holder as TicketViewHolder
                val info = items[position] as DescriptionInfo2
                // Description, fee and unit go to three separate views, so fee and unit are never
                // joined into a single string here.
                ticketViewHolder.binding.descriptionText.text = info.description
                val binding = ticketViewHolder.binding
                binding.feeText.text = info.fee
                binding.unitText.text = info.unit
            }
            2 ->
            {
                val busListViewHolder = holder as BusListViewHolder
                val information = items[position] as Information
                val binding = busListViewHolder.binding
                binding.setInformation(information)
                // first() throws NoSuchElementException when sections is empty, so every
                // Information shown here needs at least one section; any later sections are
                // ignored.
                val section = information.sections.first()
                // For linkName "Line A" and a first section from "X" to "Y", the label reads "Line
                // A[X〜Y]", with U+301C (wave dash) between the stop names.
                binding.routeText.text = "${information.linkName}[${section.from}\u301c${section.to}]"
                val statusText = binding.statusText
                val context = busListViewHolder.itemView.context
                // Stop, delay and change get the alert color, resume and normal get green, and any
                // other condition gets gray; the color is set on every bind so a recycled row
                // never keeps an old status color.
                val colorRes = when (information.operationCondition) {
                    TrafficInfoType.STOP, TrafficInfoType.DELAY, TrafficInfoType.CHANGE -> R.color.light_alert
                    TrafficInfoType.RESUME, TrafficInfoType.NORMAL -> R.color.pale_green_500
                    else -> R.color.light_gray_900
                }
                statusText.setTextColor(context.getColor(colorRes))
                binding.e()
            }
            else -> {
                val holder = holder as TextViewHolder
                // Binding for this view type always fails with a ClassCastException.
                items[position]!!.javaClass
                throw ClassCastException()
            }
        }
    }
}
