// app.myroute.coroutine.PagingListener: Paging's receiver of a presenter's retry and viewport hints (its UiReceiver and
// HintReceiver) under the names app/ui6/FontCompatApi29Impl.kt overrides and app/myroute/coroutine/PagingDataHolder.kt holds.
package app.myroute.coroutine

interface PagingListener {
    fun retry()

    fun onHint(viewportHint: PresentedItems)
}
