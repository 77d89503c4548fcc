/*
 * Shows a collection as a RecyclerView list with four row layouts: a not-found row when
 * notFoundContentFlg is "1", and one row layout each for the article, spot detail and traffic
 * detail ItemTypes. getItemViewType turns each item into a view type, and onCreateViewHolder
 * inflates the matching binding. The full bind then wires the row content, the delete checkbox and
 * the swipe and remove clicks. The owner sets isEditMode and checkedCollectionIds, then notifies
 * with "EDIT_MODE_PAYLOAD" so that only the checkboxes are rebound. Checkbox taps and remove taps
 * are reported through onItemClickListener and onItemMenuListener.
 */
package wanttogo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import app.collection.ItemType
import app.collection.MyCollectionInfo
import databinding.ItemMyCollectionListFavoriteArticleBinding
import databinding.ItemMyCollectionListFavoriteSpotDetailBinding
import databinding.ItemMyCollectionListFavoriteTrafficDetailBinding
import databinding.ItemMyCollectionListNotFoundContentBinding
import app.core2.setSingleClickListener

class MyCollectionListAdapter(diffCallback: x_2<MyCollectionInfo>) :
    ListAdapter<MyCollectionInfo, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Called with the item and the checkbox's checked state after the user taps a delete checkbox.
     */
    var onItemClickListener: ((MyCollectionInfo, Boolean) -> Unit)? = null
    /**
     * Called with the tapped row's current index in currentList when its remove view is tapped.
     */
    var onItemMenuListener: ((Int) -> Unit)? = null
    /**
     * Read on each checkbox bind; changing it does not refresh visible rows by itself.
     */
    var isEditMode = false
    /**
     * Holds the ids shown as checked; it is read only while isEditMode is true, so it must be
     * assigned before edit mode is turned on.
     */
    lateinit var checkedCollectionIds: MutableList<String>

    /**
     * When the payloads contain "EDIT_MODE_PAYLOAD", only the delete checkbox is refreshed and the
     * rest of the row keeps its earlier binding. An empty payload list or any other payload falls
     * back to the full bind below.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // 編集モードの変更時はチェック状態だけを再バインドする
        getItem(position)?.let { item ->
            if (payloads.contains("EDIT_MODE_PAYLOAD")) {
                if (item.notFoundContentFlg == "1") {
                    (holder as? CollectionItemViewHolder)?.let { h ->
                        bindCheckBox(h.binding.chDeleteCheck, item)
                    }
                }
                // Safe casts skip a holder of an unexpected class instead of throwing.
                when (item.collectionType) {
                    ItemType.ARTICLE.getType() -> {
                        (holder as? VelraTiaViewHolder)?.let { h ->
                            val cb = h.binding.chDeleteCheck
                            bindCheckBox(cb, item)
                        }
                    }

                    ItemType.SPOT_DETAIL.getType() -> {
                        (holder as? SpotDetailViewHolder)?.let { h ->
                            val cb = h.binding.chDeleteCheck
                            bindCheckBox(cb, item)
                        }
                    }

                    ItemType.TRAFFIC_DETAIL.getType() -> {
                        (holder as? FacilityViewHolder)?.let { h ->
                            val cb = h.binding.chDeleteCheck
                            bindCheckBox(cb, item)
                        }
                    }
                }
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Picks the holder class from the same item fields that getItemViewType used, so each hard
     * cast matches the holder onCreateViewHolder built for that type. In each branch, only the
     * remove view's place inside the binding differs.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        getItem(position)?.let { item ->
            if (item.notFoundContentFlg == "1") {
                (holder as CollectionItemViewHolder).apply {
                    bind(item) // バインドを設定
                    bindCheckBox(binding.chDeleteCheck, item)
                    val swipeView = binding.swipeView
                    val removeView = binding.contentBinding.tvRemove
                    val rootView = binding.rootView
                    // A null itemType gives the swipe view no listener, so only the remove view is
                    // wired for this row.
                    setSwipeClickListeners(
                        swipeView, removeView, item, rootView, itemType = null,
                    )
                }
            } else {
                when (item.collectionType) {
                    ItemType.ARTICLE.getType() -> {
                        (holder as VelraTiaViewHolder).apply {
                            bind(item) // バインドを設定
                            bindCheckBox(binding.chDeleteCheck, item)
                            val swipeView = binding.swipeView
                            val removeView = binding.layoutRemove.tvRemove
                            val rootView = binding.rootView
                            setSwipeClickListeners(
                                swipeView, removeView, item, rootView, itemType = ItemType.ARTICLE,
                            )
                        }
                    }

                    ItemType.SPOT_DETAIL.getType() -> {
                        (holder as SpotDetailViewHolder).apply {
                            bind(item) // バインドを設定
                            bindCheckBox(binding.chDeleteCheck, item)
                            val swipeView = binding.swipeView
                            val removeView = binding.badge.tvRemove
                            val rootView = binding.rootView
                            setSwipeClickListeners(
                                swipeView, removeView, item, rootView, itemType = ItemType.SPOT_DETAIL,
                            )
                        }
                    }

                    ItemType.TRAFFIC_DETAIL.getType() -> {
                        (holder as FacilityViewHolder).apply {
                            bind(item) // バインドを設定
                            bindCheckBox(binding.chDeleteCheck, item)
                            val swipeView = binding.swipeView
                            val removeView = binding.layoutRemove.tvRemove
                            val rootView = binding.rootView
                            setSwipeClickListeners(
                                swipeView, removeView, item, rootView, itemType = ItemType.TRAFFIC_DETAIL,
                            )
                        }
                    }
                }
            }
        }
    }

    // 削除用チェックボックスのバインド処理
    fun bindCheckBox(
        checkBox: CheckBox,
        item: MyCollectionInfo,
    ) {
        // 編集モード中だけ表示する
        checkBox.visibility = if (isEditMode) View.VISIBLE else View.GONE
        // Clearing the check outside edit mode stops a recycled row from showing an old selection.
        if (!isEditMode) {
            // 編集モード外ではチェックを外す
            checkBox.isChecked = false
        } else {
            // Example: with checkedCollectionIds = ["a"], an item whose collectionId is "a" shows
            // checked and any other item shows unchecked.
            checkBox.isChecked = checkedCollectionIds.contains(item.collectionId)
        }
        // チェック状態の変更を通知する
        checkBox.setOnClickListener {
            // CheckBox toggles before it calls the click listener, so isChecked is already the
            // state after the tap.
            onItemClickListener?.invoke(item, checkBox.isChecked)
        }
    }

    /**
     * Each of the three ItemTypes gives the swipe view a WantToGoClickListener built from this
     * adapter, the row root view, the item and a different integer per type. Every call, including
     * a null type, also wires the remove view.
     */
    fun setSwipeClickListeners(
        swipeView: View,
        removeView: View,
        item: MyCollectionInfo,
        rootView: View,
        itemType: ItemType?,
    ) {
        when (itemType) {
            ItemType.ARTICLE -> {
                swipeView.setSingleClickListener(
                    WantToGoClickListener(
                        this,
                        rootView,
                        item,
                        0,
                    ),
                )
            }

            ItemType.SPOT_DETAIL -> {
                swipeView.setSingleClickListener(
                    WantToGoClickListener(
                        this,
                        rootView,
                        item,
                        1,
                    ),
                )
            }

            ItemType.TRAFFIC_DETAIL -> {
                swipeView.setSingleClickListener(
                    WantToGoClickListener(
                        this,
                        rootView,
                        item,
                        2,
                    ),
                )
            }

            else -> {}
        }

        // The index is looked up at tap time, not bind time, so it follows later list changes; it
        // is -1 if no equal item is in the current list.
        removeView.setSingleClickListener { onItemMenuListener?.invoke(currentList.indexOf(item)) }
    }

    /**
     * Example: an item with notFoundContentFlg "1" yields -1 whatever its collectionType is.
     * Otherwise collectionType must be non-null and parse as an Int, and that number becomes the
     * view type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).notFoundContentFlg == "1") {
            -1
        } else {
            getItem(position).collectionType!!.toInt()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // This reverses getItemViewType; a view type that matches no ItemType falls back to the
        // article layout.
        return when (viewType) {
            -1 -> {
                CollectionItemViewHolder(
                    ItemMyCollectionListNotFoundContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            ItemType.ARTICLE.getType().toInt() -> {
                VelraTiaViewHolder(
                    ItemMyCollectionListFavoriteArticleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            ItemType.SPOT_DETAIL.getType().toInt() -> {
                SpotDetailViewHolder(
                    ItemMyCollectionListFavoriteSpotDetailBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            ItemType.TRAFFIC_DETAIL.getType().toInt() -> {
                FacilityViewHolder(
                    ItemMyCollectionListFavoriteTrafficDetailBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            else -> {
                VelraTiaViewHolder(
                    ItemMyCollectionListFavoriteArticleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }
        }
    }
}
