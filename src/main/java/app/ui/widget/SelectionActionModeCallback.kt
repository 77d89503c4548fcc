/*
 * Holds the shared state of a text-selection action mode: the anchor view, the selection callback,
 * the content provider that DeferredProvider reads, the current ActionMode and a pending hide
 * Runnable. transformer and the two observers are what DeferredProvider passes to observeReads,
 * and process runs its work through mutatorMutex.mutate.
 */
package app.ui.widget

import android.view.ActionMode
import android.view.View
import app.mycollection.DispatchRunnable
import app.query.MutexLock
import layout.AdData
import observation.AnimationListener
import ads.bind.PageSource
import ads.bind.SuspendHandler
import api.request.ApiRequestContinuation

class SelectionActionModeCallback(
    val anchorView: View,
    val onSelectionChanged: (Any?) -> Unit,
    val contentProvider: () -> AdData,
) : SuspendHandler {
    var actionMode: ActionMode? = null
    var scope: DispatchRunnable? = null
    var pendingHide: Runnable? = null
    val mutatorMutex = MutexLock()
    val transformer = AnimationListener(ApiService(this, 0))
    val dataBuilderObserver = ApiService(this, 1)
    val positionerObserver = ApiService(this, 2)

    override suspend fun process(host: PageSource) {
        mutatorMutex.mutate(ApiRequestContinuation(this, host, null, 23))
    }
}
