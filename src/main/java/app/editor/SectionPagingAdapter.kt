/*
 * Shows a paged list of sections, each row holding its own nested RecyclerView, by wiring a paging
 * presenter directly into a plain RecyclerView adapter. The ItemMeta object is the shared hub: the
 * init block fills it with dispatchers, callbacks and the presenter, and every later read of
 * items, counts, load states or retries goes through that presenter. Row events are forwarded to
 * callbacks set by the caller. Each section's nested scroll state is saved into channelMap on
 * recycle and restored on bind, keyed by sectionId.
 */
package app.editor

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b1_2
import androidx.recyclerview.widget.AdapterListUpdateCallback
import app.coroutines.ActionDispatchFunction
import app.dispatch3.CoroutineDispatchers
import app.flow.NonNullFlow
import app.fragment2.BrivoZoCallback
import app.fragment2.BrivoZoContent
import app.mainthread.MainDispatcherHolder
import app.myroute.coroutine.PagingPresenter
import app.mystation2.LoadStateObserver
import app.paging.ItemMeta
import app.platform.DifferCallback
import app.banner.SectionManageInfoList
import ui.binding.ExpandableListBinding
import androidx.paging.PagingData
import com.google.firebase.perf.metrics.h_2
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import jp.co.toyota.myroute.R

/**
 * channelMap is handed to each new holder and holds saved nested layout states keyed by sectionId;
 * position becomes each holder's selectedFeatureIndex.
 */
class SectionPagingAdapter(
    private var channelMap: HashMap<String, Parcelable>?,
    private val position: Int?,
    private val analyticsTracker: ActionDispatchFunction?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
 /**
  * Holds the presenter and its collaborators; it must be filled in init before any other member
  * reads it.
  */
 private val differ = ItemMeta()

    /**
     * Stays false after init and turns true only when setStateRestorationPolicy is called from
     * outside.
     */
    var stateRestorationLocked = false

    init {
        val mainDispatcher = MainDispatcherHolder.dispatcher
        val workerDispatcher = CoroutineDispatchers.defaultDispatcher
        // Presenter list changes reach RecyclerView as notifyItem calls through this callback.
        differ.updateCallback = AdapterListUpdateCallback(this)
        differ.workerDispatcher = workerDispatcher
        val differCallback = DifferCallback(differ, 16)
        differ.differCallback = differCallback
        // The presenter is built after the differ callback it needs and is stored back on differ,
        // because retry, getItem, getItemCount and addLoadStateListener all cast differ.presenter.
        val presenter = PagingPresenter(differ, differCallback, mainDispatcher)
        differ.presenter = presenter
        // Starts the submit counter at 0; submitData increments it.
        differ.submitDataId = AtomicInteger(0)
        NonNullFlow(presenter.loadStateFlow)
        // Calls super, so the override does not set stateRestorationLocked; with PREVENT,
        // RecyclerView holds back restoring its saved state while this policy stays in place.
        super.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT)
        registerAdapterDataObserver(b1_2(this, 2))
        // Reads differ.presenter, so it has to run after the presenter is set.
        addLoadStateListener(LoadStateObserver(this))
    }

    /**
     * Records that a restoration policy was set explicitly.
     */
    override fun setStateRestorationPolicy(strategy: RecyclerView.Adapter.StateRestorationPolicy) {
        stateRestorationLocked = true
        super.setStateRestorationPolicy(strategy)
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        // Always throws; ids cannot be made stable on this adapter.
        throw UnsupportedOperationException("Stable ids are unsupported on PagingDataAdapter.")
    }

    /**
     * Retries failed loads through the presenter's retry handler, if there is one.
     */
    fun retry() {
        // With no retry handler, the call returns without doing anything.
        val retryHandler = (differ.presenter as PagingPresenter).retryHandler ?: return
        retryHandler.retry()
    }

    @Suppress("UNCHECKED_CAST")
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        // The listener is always added to e; it is also called at once, with the refresh, prepend,
        // append, source and mediator states read from i, v, w, H and L, but only when d is true.
        val loadStateManager = (differ.presenter as PagingPresenter).loadStateManager
        (loadStateManager.e as CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>).add(listener)
        val loadStates = if (!loadStateManager.d) {
            null
        } else {
            CombinedLoadStates(
                loadStateManager.i as LoadState,
                loadStateManager.v as LoadState,
                loadStateManager.w as LoadState,
                loadStateManager.H as LoadStates,
                loadStateManager.L as LoadStates?,
            )
        }
        if (loadStates == null) {
            return
        }
        listener(loadStates)
    }

    private var onLoadStateCallback: BrivoZoContent? = null
    /**
     * The holder lambdas set up in onCreateViewHolder read these fields when they are invoked, so
     * a callback set after holders exist still takes effect; a null callback makes its event do
     * nothing.
     */
    fun setOnLoadStateCallback(function: BrivoZoContent?) {
        onLoadStateCallback = function
    }

    private var onRefreshCallback: BrivoZoCallback? = null
    fun setOnRefreshCallback(function: BrivoZoCallback?) {
        onRefreshCallback = function
    }
    private var onAddedCallback: BrivoZoCallback? = null
    fun setOnAddedCallback(function: BrivoZoCallback?) {
        onAddedCallback = function
    }

    private var onRemovedCallback: BrivoZoCallback? = null
    fun setOnRemovedCallback(function: BrivoZoCallback?) {
        onRemovedCallback = function
    }

    private var onBindCallback: BrivoZoCallback? = null
    fun setOnBindCallback(function: Function1<*, *>?) {
        onBindCallback = function as BrivoZoCallback?
    }

    fun getItem(position: Int): Any? {
        try {
            // inGetItem is raised only while the presenter is read, and it is lowered in finally
            // even if get throws.
            differ.inGetItem = true
            return (differ.presenter as PagingPresenter).get(position)
        } finally {
            differ.inGetItem = false
        }
    }

    override fun getItemCount(): Int {
        // Counts what the presenter's page store holds, not a separate list.
        return (differ.presenter as PagingPresenter).pageStore.size()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: ExpandableListBinding = ExpandableListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every section title uses the bold headline style.
        view.titleText.setTextAppearance(R.style.TextAppearance_Myroute_Headline2_Bold)
        val holder = SectionViewHolder(view, clickListener = analyticsTracker)
        // Each holder event is forwarded to the matching adapter callback: section tap to the
        // refresh callback, section listener to the load-state callback without the area,
        // walk-through to added, near miss to removed and selection to bind.
        holder.onSectionTap = { info ->
            onRefreshCallback?.invoke(info)
        }
        holder.sectionListener = { sectionManageInfo, alert, area ->
            onLoadStateCallback?.invoke(sectionManageInfo, alert)
        }
        holder.walkThroughInitializer = { walkThrough ->
            onAddedCallback?.invoke(walkThrough)
        }
        holder.nearMissCallback = { nearMiss ->
            onRemovedCallback?.invoke(nearMiss)
        }
        holder.onSelectCallback = { selection ->
            onBindCallback?.invoke(selection)
        }
        // A null channelMap, as after clearSavedStates, leaves the holder's own map in place;
        // otherwise the holder is given the adapter's map.
        channelMap?.let { holder.channelMap = it }
        // Here position is the constructor value, not a list position.
        position?.let { holder.selectedFeatureIndex = it }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textView: SectionViewHolder = holder as SectionViewHolder
        // A null item, such as a placeholder, leaves the holder as it was.
        val sectionInfo = getItem(position) as SectionManageInfoList?
        if (sectionInfo != null) {
            textView.bind(sectionInfo, position)
            val manageBinding = textView.binding
            val layoutManager: RecyclerView.LayoutManager?

            val manageInfoList = getItem(position)
            val sectionId = (manageInfoList!! as SectionManageInfoList).sectionId
            // This is the state that onViewRecycled saved for this section, if there is one.
            val state = textView.channelMap[sectionId]
            // Restoring the saved state returns the nested list to where it was; the whole map is
            // then passed to the bind callback.
            if (state != null) {
                layoutManager = manageBinding.recyclerView.getLayoutManager()
                layoutManager?.onRestoreInstanceState(state)
                onBindCallback?.invoke(textView.channelMap)
            } else {
                // Without a saved state, the nested list is put back to its start, so a reused
                // holder does not keep the scroll offset of the section it showed before.
                layoutManager = manageBinding.recyclerView.getLayoutManager()
                layoutManager?.scrollToPosition(0)
            }
        }
    }

    /**
     * Saves the nested list's layout state under the section the holder showed, so
     * onBindViewHolder can restore it when that section is bound again.
     */
    override fun onViewRecycled(it: RecyclerView.ViewHolder) {
        val textView: SectionViewHolder = it as SectionViewHolder
        super.onViewRecycled(textView)
        // Any exception, for example from a null saved state, is caught so the recycle still
        // completes.
        try {
            val item = getItem(textView.boundPosition) as SectionManageInfoList?
            if (item != null) {
                val sectionId = item.sectionId
                val map = textView.channelMap
                val state = textView.binding.recyclerView.getLayoutManager()?.onSaveInstanceState()
                map.put(sectionId, state!!)
            }
        } catch (exception: Exception) {
            h_2.k()
        }
    }

    /** Presents the pages of [pagingData] (the sections the pager loads), as PagingDataAdapter's submitData does. */
    @Suppress("UNCHECKED_CAST")
    suspend fun submitData(pagingData: PagingData<*>) {
        // The counter rises before the presenter starts collecting the new data.
        differ.submitDataId!!.incrementAndGet()
        (differ.presenter as PagingPresenter).collectFrom(pagingData as PagingData<Any>)
    }

    /** Loads the sections again from their first page. */
    fun refresh() = (differ.presenter as PagingPresenter).refresh()

    /**
     * Drops the adapter's map, so holders created afterwards are not given it; holders already
     * created keep whatever map they have.
     */
    fun clearSavedStates() {
        channelMap = null
    }
}
