/*
 * Drives one RecyclerView list whose row kind is fixed per instance by viewType, and the
 * constructor used picks it: 0 is spots from a StateFlow, 1 is categories, 2 is generic list rows,
 * 3 is route places from a MutableStateFlow, 4 and 5 are collection groups, and 6 is one generic
 * row. items and both callback slots are untyped, and each kind casts them to what it expects, so
 * a mismatched constructor fails with a cast exception at create or bind time. Kind 4 shows a
 * single row whose nested RecyclerView gets a kind 5 adapter over the same group list. Each kind 5
 * row in turn hosts its own GroupGridAdapter.
 */
package app.campaign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewDataBinding
import app.ads.ui.DispatchCallback
import app.facility.ui.ActionLambda
import categorylist.CategorySelectAction
import categorylist.CategoryViewHolder
import app.core2.ClickUtils
import app.collection.MyCollectionGroup
import collectionlist.CollectionGridViewHolder
import collectionlist.CollectionGroupViewHolder
import app.list.adapter.GroupGridAdapter
import collectionlist.adapter
import ui.binding.groupOption
import ui.binding.image
import ui.binding.layoutMySpot
import ui.binding.recyclerView
import ui.binding.stateHolder
import ui.binding.subtitle
import ui.binding.textView
import ui.binding.title
import com.google.firebase.perf.metrics.h_2
import ui.binding.AbstractRecyclerBinding
import ui.binding.BaseDetailBinding
import ui.binding.NameButtonBinding
import ui.binding.RecyclerViewBinding
import ui.binding.RoutePlaceItemBinding
import kotlinx.coroutines.flow.StateFlow
import itemholder.ItemBindingViewHolder
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.repository.RoutePlace
import lookup.MySpotIconMapper
import app.privelix.adapter.PriveLixViewHolder
import routeeditlist.ItemClickListener
import routeeditlist.RouteEditViewHolder
import app.route.search.RouteEditViewModel2
import ticket.Category2
import app.ui7.AppContextHolder
import app.ui7.ViewClickBinder
import java.util.Objects

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once at construction and read by onCreateViewHolder, onBindViewHolder and getItemCount
     * in place of RecyclerView's per-row view type, so all rows of one instance share a layout.
     */
    @JvmField
    val viewType: Int
    /**
     * Holds a List for kinds 1, 2, 4 and 5, and a StateFlow whose value is a List for kinds 0 and
     * 3. For kind 6 it holds the single bound object.
     */
    var items: Any
    /**
     * Holds the row click (Int) -> Unit for kind 0, the binding inflater for kinds 2 and 6,
     * clearPostCallback for kind 3, and a Context for kinds 4 and 5.
     */
    var primaryCallback: Any? = null
    /**
     * Holds the remove click for kind 0, the selected Category2 for kind 1, the optional bind
     * helper for kinds 2 and 6, searchCallback for kind 3, and a (MyCollectionGroup) -> Unit for
     * kinds 4 and 5.
     */
    var secondaryCallback: Any? = null

    /**
     * A List argument resolves to this overload rather than the Any one, because List is the more
     * specific type. To get kind 6 with a List, pass it typed as Any.
     */
    constructor(items: List<*>, inf: (LayoutInflater, ViewGroup, Boolean) -> ViewDataBinding, helper: ((ViewDataBinding, Any) -> Unit)?) : super() {
        this.viewType = 2
        this.items = items
        primaryCallback = inf
        secondaryCallback = helper
    }

    /**
     * An argument statically typed MutableStateFlow<List<RoutePlace?>> resolves to the more
     * specific kind 3 overload instead. Any other StateFlow lands here.
     */
    constructor(itemList: StateFlow<*>, onItemClick: (Int) -> Unit, onSwipeDeleteClick: (Int) -> Unit) : super() {

        viewType = 0
        this.items = itemList
        this.primaryCallback = onItemClick
        this.secondaryCallback = onSwipeDeleteClick
    }


    /**
     * Leaves secondaryCallback null, so no category button shows as selected until a Category2 is
     * stored there.
     */
    constructor(itemList: List<Category2>) : super() {
        viewType = 1
        this.items = itemList
    }
    constructor(routeNodes: kotlinx.coroutines.flow.MutableStateFlow<List<RoutePlace?>>, clearPostCallback: (Int) -> Unit, searchCallback: (Int) -> Unit) : super() {
        viewType = 3
        items = routeNodes
        primaryCallback = clearPostCallback
        secondaryCallback = searchCallback
    }
    /**
     * Used for kinds 4 and 5. Kind 4 reads the Context for its nested GridLayoutManager and passes
     * the Context and this list on to the nested kind 5 adapter.
     */
    constructor(type: Int, context: Context, group: List<*>) : super() {
        viewType = type
        this.items = group
        primaryCallback = context
    }
    /**
     * Kind 6 always counts as one row and hands this whole object to the helper.
     */
    constructor(item: Any, inf: (LayoutInflater, ViewGroup, Boolean) -> ViewDataBinding, helper: ((ViewDataBinding, Any) -> Unit)?) : super() {
        viewType = 6
        items = item
        primaryCallback = inf
        secondaryCallback = helper
    }

    /** Shows [list] in place of the items (the category list's new categories). */
    fun submitList(list: List<*>) {
        // Only the List-backed kinds may use this, since kinds 0 and 3 cast items back to
        // StateFlow and would throw. For kind 4, the nested adapter created in onCreateViewHolder
        // keeps the list it was given, so the new list does not reach an existing row.
        items = list
        // Redraws every row; no diffing is done.
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val spotHolder = holder as SpotViewHolder
                Objects.toString(spotHolder)
                h_2.D(emptyArray<Any>())
                // Reads the flow's current value at bind time and indexes it by
                // absoluteAdapterPosition instead of the position argument.
                val spot = (((items as StateFlow<*>) as StateFlow<*>).value as List<*>)[spotHolder.absoluteAdapterPosition] as MySpot
                spotHolder.available = spot.isAvailable
                val binding = spotHolder.binding
                binding.image.setImageResource(MySpotIconMapper.fromCategory(spot.category).iconRes())
                binding.subtitle.text = spot.label
                // An empty address falls back to the ma_map_search_my_spot_add string, so the
                // title is never blank.
                binding.title.text = spot.spotAddress.ifEmpty {
                    binding.root.context.getString(R.string.ma_map_search_my_spot_add)
                }
                val removeView = binding.stateHolder.tvRemove
                val adapter = spotHolder.adapter
                // The remove handler is bound again on every bind. This one calls the holder's
                // adapter's secondaryCallback with bindingAdapterPosition, read at click time,
                // whereas the one set in onCreateViewHolder passes absoluteAdapterPosition.
                ViewClickBinder.bind(removeView) { view ->
                    AppContextHolder.record(arrayOf(adapter, spotHolder, view))
                    (adapter.secondaryCallback as (Int) -> Unit).invoke(
                        spotHolder.bindingAdapterPosition
                    )
                }
            }

            1 -> {
                val categoryHolder = holder as CategoryViewHolder
                // Guards the index read, although getItemCount already returns 0 for an empty
                // list.
                if ((items as List<*>).isNotEmpty()) {
                    val item = (items as List<*>)[position] as Category2
                    val binding = categoryHolder.binding
                    binding.item = item
                    // dirtyFlags is changed under the binding's lock so that a concurrent update
                    // of the same flags is not lost.
                    synchronized(binding) {
                        binding.dirtyFlags = binding.dirtyFlags or 1L
                    }
                    binding.notifyPropertyChanged(65)
                    binding.requestRebind()
                    val selectButton = binding.selectButton
                    // Applies the new item right away, before the selection state below is set on
                    // the button.
                    binding.executePendingBindings()
                    // Rows compare cd codes, not object identity. A row whose cd equals the
                    // selection's cd is selected, and a null selection leaves each bound button
                    // unselected.
                    val selected = secondaryCallback as Category2?
                    selectButton.isSelected = selected != null && ((items as List<*>)[position] as Category2).cd == selected.cd
                    // The action captures this bind's position; submitList's notifyDataSetChanged
                    // rebinds every row, which keeps that position current.
                    ViewClickBinder.bind(selectButton, CategorySelectAction(this, position, 0))
                }
            }

            2 -> {
                val itemHolder = holder as ItemBindingViewHolder
                // Positions index the list directly. The helper runs after setVariable, and
                // executePendingBindings then applies both in this pass.
                val item = (items as List<Any>)[position]
                val bindCallback =
                    secondaryCallback as ((ViewDataBinding, Any) -> Unit)?
                val binding = itemHolder.binding
                binding.setVariable(item)
                bindCallback?.invoke(binding, item)
                binding.executePendingBindings()
            }

            3 -> {
                val routeHolder = holder as RouteEditViewHolder
                Objects.toString(routeHolder)
                h_2.D(emptyArray<Any>())
                // A null entry is an empty route slot.
                val place = (((items as StateFlow<*>) as StateFlow<*>).value as List<*>)[position] as RoutePlace?
                val binding = routeHolder.binding
                binding.setRoutePlace(place)
                val placeName = binding.placeName
                binding.executePendingBindings()
                // An emptied slot shows its hint again, not the recycled row's last name.
                placeName.text = place?.name
                // Takes a string resource id from RouteEditViewModel2.routeEditLabels at the same
                // position, so that array needs an entry for every route position.
                placeName.hint = routeHolder.itemView.context.getString(
                    (RouteEditViewModel2.routeEditLabels[position] as Number).toInt()
                )
                // Both listeners get the holder and this adapter and differ only in the last
                // argument: 0 for the name field and 1 for the clear button.
                ClickUtils.setSingleClickListener(placeName, ItemClickListener(routeHolder, this, 0))
                val clearBt = binding.clearBt
                ClickUtils.setSingleClickListener(clearBt, ItemClickListener(routeHolder, this, 1))
            }

            4 -> {
                val groupHolder = holder as CollectionGroupViewHolder
                // Kind 4's single row needs no data here, because its nested kind 5 adapter was
                // attached when the holder was created.
                groupHolder.binding.executePendingBindings()
            }

            5 -> {
                val gridHolder = holder as CollectionGridViewHolder
                run {
                    val groups = items as List<MyCollectionGroup>
                    if (!groups.isEmpty()) {
                        val group = groups[position]
                        val adapter = gridHolder.adapter
                        val binding = gridHolder.binding
                        val groupOption = binding.groupOption
                        binding.textView.text = group.groupName
                        // A group whose id is the string "-1" hides its option button; every other
                        // group shows it.
                        groupOption.setVisibility(if ((group.groupId == "-1")) View.GONE else View.VISIBLE)
                        ClickUtils.setSingleClickListener(groupOption, ActionLambda(adapter, group, gridHolder, 25))
                        val itemView = gridHolder.itemView
                        ClickUtils.setSingleClickListener(itemView, DispatchCallback(15, adapter, group))
                        val recyclerView = binding.recyclerView
                        // Each bind builds a fresh GroupGridAdapter over this group's entries
                        // rather than updating the previous one.
                        val gridAdapter = GroupGridAdapter(group.myCollectionInfoList)
                        // Grid events travel through a chain: the coordinator calls the kind 5
                        // adapter's secondaryCallback, which kind 4 set to forward to its own
                        // secondaryCallback. A null at either step drops the event.
                        gridAdapter.coordinator = { (adapter.secondaryCallback as ((MyCollectionGroup) -> Unit)?)?.invoke(group) }
                        recyclerView.setAdapter(gridAdapter)
                        binding.executePendingBindings()
                    }
                }
                return
            }

            else -> {
                val purchaseHolder = holder as PriveLixViewHolder
                // Passes the whole items object, not an element. Unlike kind 2 there is no
                // setVariable call, so the helper is the only way data reaches this binding.
                val item = items
                val bindCallback = secondaryCallback as ((ViewDataBinding, Any) -> Unit)?
                val binding = purchaseHolder.binding
                bindCallback?.invoke(binding, item)
                binding.executePendingBindings()
            }
        }
    }

    override fun getItemCount(): Int {
        // Kinds 4 and 6 always report one row. Kinds 0 and 3 count the flow's value at the moment
        // of the call.
        return when (viewType) {
            0 -> {
                (((items as StateFlow<*>) as StateFlow<*>).value as List<*>).size
            }

            1 -> (items as List<*>).size
            2 -> (items as List<*>).size

            3 -> {
                (((items as StateFlow<*>) as StateFlow<*>).value as List<*>).size
            }

            4 -> 1
            5 -> (items as List<*>).size
            else -> 1
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemViewType: Int
    ): RecyclerView.ViewHolder {
        // Switches on the adapter's viewType; the itemViewType argument is never read.
        return when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)

                // Passes false for attachToParent because RecyclerView attaches the row's root
                // itself.
                val spotBinding = ViewDataBinding.inflate(
                    inflater,
                    R.layout.item_my_spot_list,
                    parent,
                    false,
                    null
                ) as BaseDetailBinding

                val spotHolder = SpotViewHolder(this, spotBinding)

                val binding = spotHolder.binding
                // The position is read when the click happens, not captured here, because the
                // holder is reused for other positions.
                ViewClickBinder.bind(binding.layoutMySpot) { view ->
                    AppContextHolder.record(arrayOf(this, spotHolder, view))
                    (primaryCallback as (Int) -> Unit).invoke(spotHolder.absoluteAdapterPosition)
                }
                val removeView = binding.stateHolder.tvRemove
                ViewClickBinder.bind(removeView) { view ->
                    AppContextHolder.record(arrayOf(this, spotHolder, view))
                    (secondaryCallback as (Int) -> Unit).invoke(
                        spotHolder.absoluteAdapterPosition
                    )
                }
                return spotHolder
            }

            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val categoryBinding = ViewDataBinding.inflate(
                    inflater,
                    R.layout.item_benefit_bff_contents_category,
                    parent,
                    false,
                    null
                ) as NameButtonBinding
                return CategoryViewHolder(categoryBinding)
            }

            2 -> {
                // The caller-supplied inflater also receives false for attachToParent.
                val inflate = primaryCallback as Function3<LayoutInflater, ViewGroup, Boolean, ViewDataBinding>
                val inflater = LayoutInflater.from(parent.context)

                val itemBinding = inflate.invoke(inflater, parent, false)

                return ItemBindingViewHolder(itemBinding)
            }

            3 -> {
                Objects.toString(parent)
                h_2.D(emptyArray<Any>())
                val inflater = LayoutInflater.from(parent.context)
                val routeBinding = ViewDataBinding.inflate(
                    inflater,
                    R.layout.item_route_edit,
                    parent,
                    false,
                    null
                ) as RoutePlaceItemBinding

                val routeHolder: RecyclerView.ViewHolder =
                    RouteEditViewHolder(routeBinding)
                routeBinding.toString()
                routeHolder.toString()
                h_2.D()
                return routeHolder
            }

            4 -> {
                val inflater = LayoutInflater.from(parent.context)
                val groupBinding = ViewDataBinding.inflate(
                    inflater,
                    R.layout.item_my_collection_group,
                    parent,
                    false,
                    null
                ) as RecyclerViewBinding
                val recyclerView = groupBinding.recyclerView
                // Fails with a cast error unless this adapter was built with the Context
                // constructor, since otherwise primaryCallback holds something else or null.
                val context = primaryCallback as Context
                recyclerView.setLayoutManager(GridLayoutManager(context, 2))
                val groupRecyclerView = groupBinding.recyclerView
                val groups = items as List<*>
                // The nested adapter shares this adapter's current list object, so its row count
                // is that list's size.
                val groupAdapter = MultiTypeAdapter(5, context, groups)
                // Reads this.secondaryCallback when a group is reported, not now, so the outer
                // callback can be set after the holder exists.
                groupAdapter.secondaryCallback = { group: MyCollectionGroup -> (secondaryCallback as ((MyCollectionGroup) -> Unit)?)?.invoke(group) }
                groupRecyclerView.setAdapter(groupAdapter)
                return CollectionGroupViewHolder(groupBinding)
            }

            5 -> {
                val inflater = LayoutInflater.from(parent.context)
                val gridBinding = ViewDataBinding.inflate(
                    inflater,
                    R.layout.item_my_collection_group_grid,
                    parent,
                    false,
                    null
                ) as AbstractRecyclerBinding
                // Each group row lays out its entries in two columns.
                gridBinding.recyclerView.setLayoutManager(GridLayoutManager(parent.context, 2))
                return CollectionGridViewHolder(this, gridBinding)
            }

            else -> {
                val inflate = primaryCallback as Function3<LayoutInflater, ViewGroup, Boolean, ViewDataBinding>
                val inflater = LayoutInflater.from(parent.context)

                val itemBinding = inflate.invoke(inflater, parent, false)

                return PriveLixViewHolder(itemBinding)
            }
        }
    }
}
