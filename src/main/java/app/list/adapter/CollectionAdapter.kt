/*
 * Shows a collection list in a RecyclerView with one row per MyCollectionGroupChildModel. Each
 * collection type gets its own layout, and rows flagged as not found get one more. getItemViewType
 * turns each row into a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the holder back and fills it, so all three must agree on the same type
 * mapping. Every bind also runs bindCheckBox and bindSwipeActions, which read the shared
 * selectionMode flag and hand taps to the click listener classes, which call back into this
 * adapter's callbacks. Items arrive through ListAdapter, so list changes are diffed by the
 * callback given to the constructor.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewDataBinding
import app.core2.setSingleClickListener
import app.collection.ItemType
import app.collection.MyCollectionInfo
import app.listener.MultiContentsClickListener
import jp.co.toyota.myroute.R
import mycollection.ui.MyCollectionGroupChildModel
import zallato.`fun`.myroute.entity.Memo
import ui.binding.ItemMyCollectionListFavoriteArticleBinding
import ui.binding.ItemMyCollectionListFavoriteSpotDetailBinding
import ui.binding.ItemMyCollectionListFavoriteTrafficDetailBinding
import ui.binding.ItemMyCollectionListMemoBinding
import ui.binding.ItemMyCollectionListNotFoundContentBinding
import wanttogo.CollectionItemViewHolder
import wanttogo.VelraTiaViewHolder
import wanttogo.FacilityViewHolder
import wanttogo.SpotDetailViewHolder

/**
 * My Collection list adapter
 *
 */
class CollectionAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    /** A row's remove action (its trash icon). */
    var onMemoClick: ((MyCollectionInfo) -> Unit)? = null
    /** A memo row's tap, with its memo. */
    var onSpotClick: ((Memo) -> Unit)? = null
    /** A row's check box, with its new state. */
    var itemClickListener: ((Boolean, MyCollectionInfo) -> Unit)? = null
    /**
     * Read by the click listeners at tap time, so row taps are ignored as soon as it is true,
     * though they are still tracked. Check box visibility is read only in bindCheckBox, so it
     * changes on rows only when they are bound again. The trash icon's listener does not check
     * this flag.
     */
    var selectionMode = false
    var selectedItems: ArrayList<*>? = null

    /**
     * The check state is read from the model at position rather than from item, so the tick lives
     * on the model and comes back when a recycled view is bound to that row again.
     */
    fun bindCheckBox(checkBox: CheckBox, item: MyCollectionInfo, position: Int) {
        val currentItem  =
            getItem(position) as MyCollectionGroupChildModel?
        if (currentItem == null) return

        // Show/hide the checkbox
        checkBox.visibility = if (selectionMode) View.VISIBLE else View.GONE

        // Checked state
        if (!selectionMode) {
            // Leaving selection mode clears the model's flag too, so entering it again starts with
            // bound rows unchecked instead of restoring old ticks.
            checkBox.isChecked = false
            currentItem.isChecked = false
        } else {
            // Setting the state both ways matters because a recycled check box would otherwise
            // keep the previous row's tick.
            checkBox.isChecked = currentItem.isChecked
        }

        // Set click listener for the checkbox
        checkBox.setOnClickListener(
            MultiContentsClickListener(
                checkBox,
                this,
                item,
                1
            )
        )

    }

    /**
     * Sets the click listeners of the swipe row and of its remove button.
     */
    fun bindSwipeActions(
        container: View,
        tvRemove: View,
        item: MyCollectionInfo,
        root: View,
        type: ItemType?
    ) {
        // Picks the container tap by type. MEMO uses ItemClickListener code 0, which passes the
        // memo to onSpotClick. ARTICLE, SPOT_DETAIL and TRAFFIC_DETAIL map to DetailClickListener
        // codes 0, 1 and 2. A null type, as passed for not-found rows, sets no container listener
        // here. The trash listener below is set for every type, including null.
        when (type) {
            ItemType.MEMO -> {
                // Click on the memo row (does nothing in selection mode)
                container.setSingleClickListener(ItemClickListener(this, item, 0))
            }
            ItemType.ARTICLE -> {
                container.setSingleClickListener(
                    DetailClickListener(
                        this,
                        root,
                        item,
                        0
                    )
                )
            }
            ItemType.SPOT_DETAIL -> {
                container.setSingleClickListener(
                    DetailClickListener(
                        this,
                        root,
                        item,
                        1
                    )
                )
            }
            ItemType.TRAFFIC_DETAIL -> {
                container.setSingleClickListener(
                    DetailClickListener(
                        this,
                        root,
                        item,
                        2
                    )
                )
            }
            else -> {

            }
        }
        // Delete via the trash icon
        tvRemove.setSingleClickListener(ItemClickListener(this, item, 1))
    }

    /**
     * The view type is -1 for not-found rows, otherwise collectionType as a number (for example
     * "2" gives 2). onCreateViewHolder compares against ItemType.X.type.toInt(), so both sides use
     * the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val entry = getItem(position) as MyCollectionGroupChildModel
        // Item for showing "not found" content (overrides the type decision from the collectionType property)
        if (entry.myCollectionInfo.notFoundContentFlg == "1") {
            // -1 is tested before any ItemType number in onCreateViewHolder, so the flag wins over
            // the row's collectionType.
            return -1
        }
        // A null collectionType throws here, and a non-numeric one throws NumberFormatException,
        // so every row that is not flagged needs a numeric type.
        return entry.myCollectionInfo.collectionType!!.toInt()
    }

    /**
     * Branches in the same order as getItemViewType: the not-found flag first, then
     * collectionType. That keeps each cast below meeting the holder class that onCreateViewHolder
     * built for that type; if they diverged the cast would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Get the item
        val item =
            getItem(position) as MyCollectionGroupChildModel?
        item ?: return
        val data = item.myCollectionInfo
        // Process each ViewHolder depending on its viewType
        if (data.notFoundContentFlg == "1") {
            // Item for showing "not found" content
            val notFoundViewHolder = holder as CollectionItemViewHolder
            notFoundViewHolder.bind(data)
            val binding = notFoundViewHolder.binding
            bindCheckBox(binding.chDeleteCheck, data, position)
            // Not-found rows get the check box and trash action, but the null type leaves their
            // container without a tap target.
            bindSwipeActions(binding.swipeView, binding.contentBinding.tvRemove, data, binding.root, null)
        } else {
            // collectionType is compared as a string with each ItemType.type. A type with no
            // branch here gets the article holder from onCreateViewHolder and is not bound.
            when (data.collectionType) {
                ItemType.MEMO.type -> {
                    val memo = item.myCollectionMemoModel
                    // A memo row without a memo model skips only the memo content binding; the
                    // checkbox and click setup below still apply to this item.
                    val memoHolder = holder as MemoViewHolder
                    memo?.let { memoHolder.bindMemo(it) }
                    val binding = memoHolder.binding
                    bindCheckBox(binding.chDeleteCheck, data, position)
                    bindSwipeActions(binding.swipeView, binding.actionView.tvRemove, data, binding.root, ItemType.MEMO)
                }
                ItemType.ARTICLE.type -> {
                    val velraTiaHolder = holder as VelraTiaViewHolder
                    velraTiaHolder.bind(data)
                    val binding = velraTiaHolder.binding
                    bindCheckBox(binding.chDeleteCheck, data, position)
                    bindSwipeActions(binding.swipeView, binding.actionView.tvRemove, data, binding.root, ItemType.ARTICLE)
                }
                ItemType.SPOT_DETAIL.type -> {
                    val spotDetailHolder = holder as SpotDetailViewHolder
                    spotDetailHolder.bind(data)
                    val binding = spotDetailHolder.binding
                    bindCheckBox(binding.chDeleteCheck, data, position)
                    // The remove button sits in a different sub-binding in each layout
                    // (actionView, badge or contentBinding), so each branch passes its own.
                    bindSwipeActions(binding.swipeView, binding.badge.tvRemove, data, binding.root, ItemType.SPOT_DETAIL)
                }
                ItemType.TRAFFIC_DETAIL.type -> {
                    val facilityDetailHolder = holder as FacilityViewHolder
                    facilityDetailHolder.bind(data)
                    val binding = facilityDetailHolder.binding
                    bindCheckBox(binding.chDeleteCheck, data, position)
                    bindSwipeActions(binding.swipeView, binding.contentBinding.tvRemove, data, binding.root, ItemType.TRAFFIC_DETAIL)
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Checked first so the not-found override from getItemViewType is honored before the
        // ItemType numbers.
        if (viewType == -1) {
            // Inflate the item layout for showing "not found" content
            val binding =
                ViewDataBinding.inflateInternal(
                    LayoutInflater.from(parent.context),
                    R.layout.item_my_collection_list_not_found_content,
                    parent,
                    false,
                    null
                ) as ItemMyCollectionListNotFoundContentBinding
            return CollectionItemViewHolder(binding)
        }
        if (viewType == ItemType.MEMO.type.toInt()) {
            // Inflate the memo item layout
            val binding =
                ViewDataBinding.inflateInternal(
                    LayoutInflater.from(parent.context),
                    R.layout.item_my_collection_list_memo, parent, false, null
                ) as ItemMyCollectionListMemoBinding
            return MemoViewHolder(binding)
        } else if (viewType == ItemType.ARTICLE.type.toInt()) {
            // Inflate the favorite article item layout
            val binding =
                ViewDataBinding.inflateInternal(
                    LayoutInflater.from(parent.context),
                    R.layout.item_my_collection_list_favorite_article,
                    parent,
                    false,
                    null
                ) as ItemMyCollectionListFavoriteArticleBinding
            return VelraTiaViewHolder(binding)
        } else if (viewType == ItemType.SPOT_DETAIL.type.toInt()) {
            // Inflate the favorite spot detail item layout
            val binding =
                ViewDataBinding.inflateInternal(
                    LayoutInflater.from(parent.context),
                    R.layout.item_my_collection_list_favorite_spot_detail,
                    parent,
                    false,
                    null
                ) as ItemMyCollectionListFavoriteSpotDetailBinding
            return SpotDetailViewHolder(binding)
        } else if (viewType == ItemType.TRAFFIC_DETAIL.type.toInt()) {
            // Inflate the favorite traffic info item layout
            val binding =
                ViewDataBinding.inflateInternal(
                    LayoutInflater.from(parent.context),
                    R.layout.item_my_collection_list_favorite_traffic_detail,
                    parent,
                    false,
                    null
                ) as ItemMyCollectionListFavoriteTrafficDetailBinding
            return FacilityViewHolder(binding)
        } else {
            // Unknown viewType: fall back to the favorite article item layout
            val binding =
                ViewDataBinding.inflateInternal(
                    LayoutInflater.from(parent.context),
                    R.layout.item_my_collection_list_favorite_article,
                    parent,
                    false,
                    null
                ) as ItemMyCollectionListFavoriteArticleBinding
            // onBindViewHolder has no branch for such types, so this holder keeps only what
            // inflation gave it.
            return VelraTiaViewHolder(binding)
        }
    }
}
