// app.myroute.coroutine.PagingListener: Paging's receiver of a presenter's retry and viewport hints (its UiReceiver and
// HintReceiver) under the names app/ui6/FontCompatApi29Impl.kt overrides and app/myroute/coroutine/PagingDataHolder.kt holds.
package app.myroute.coroutine

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates

interface PagingListener {
    fun retry()

    fun onHint(viewportHint: PresentedItems)
}

/**
 * Paging's PagingDataPresenter as the section list's paging adapter holds it: its pages go to the differ callback as
 * inserts and removals (the list shows no placeholders); its load states to the listeners of its load state manager.
 */
class PagingPresenter(
    private val differ: app.paging.ItemMeta,
    private val differCallback: app.platform.DifferCallback,
    mainDispatcher: kotlin.coroutines.CoroutineContext,
) : androidx.paging.PagingDataPresenter<Any>(mainDispatcher) {
    /** Retries a failed load. */
    val retryHandler: PagingListener? = object : PagingListener {
        override fun retry() = this@PagingPresenter.retry()
        override fun onHint(viewportHint: PresentedItems) {}
    }

    /** The load states as last delivered (d: any delivered; i, v, w: refresh, prepend, append; H, L: source, mediator) and their listeners (e). */
    val loadStateManager = LoadStateManager()

    /** The presented items' count. */
    val pageStore = PageCount(this)

    init {
        addLoadStateListener(loadStateManager::deliver)
    }

    override suspend fun presentPagingDataEvent(event: androidx.paging.PagingDataEvent<Any>) {
        when (event) {
            is androidx.paging.PagingDataEvent.Refresh -> {
                val old = event.previousList.size
                val new = event.newList.size
                if (old > 0) differCallback.onRemoved(0, old)
                if (new > 0) differCallback.onInserted(0, new)
            }
            is androidx.paging.PagingDataEvent.Prepend -> differCallback.onInserted(0, event.inserted.size)
            is androidx.paging.PagingDataEvent.Append -> differCallback.onInserted(event.startIndex, event.inserted.size)
            is androidx.paging.PagingDataEvent.DropPrepend -> differCallback.onRemoved(0, event.dropCount)
            is androidx.paging.PagingDataEvent.DropAppend -> differCallback.onRemoved(event.startIndex, event.dropCount)
        }
    }

    class PageCount(private val presenter: PagingPresenter) {
        fun size(): Int = presenter.size
    }

    class LoadStateManager {
        val e = java.util.concurrent.CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
        var d = false
        var i: LoadState? = null
        var v: LoadState? = null
        var w: LoadState? = null
        var H: LoadStates? = null
        var L: LoadStates? = null

        fun deliver(states: CombinedLoadStates) {
            d = true
            i = states.refresh
            v = states.prepend
            w = states.append
            H = states.source
            L = states.mediator
            e.forEach { it(states) }
        }
    }
}
