/*
 * Routes the want-to-go screen's callbacks according to the kind fixed at construction. Each kind
 * casts its argument to the type it expects and acts on the fragment or on its view model. An
 * argument of another type throws ClassCastException.
 */
package wanttogo

import android.os.Handler
import android.os.Looper
import android.view.View

import app.collection.MyCollectionInfo
import app.collection.group.GroupCreateCallback
import app.core2.onDestinationReached as navigateTo
import app.di2.MultiPurposeLambda
import app.dialogs.AlertButton
import app.mycollection.DispatchRunnable

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.feature.wantToGo.WantToGoFragment

import tracking.ClickTracker

class WantToGoClickHandler(val fragment: WantToGoFragment, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val view = p0 as View
                ClickTracker.track(arrayOf<Any?>(fragment, view))
                // Kind 0 records the click for tracking and then navigates from the fragment to
                // the want-to-go destination.
                fragment.navigateTo(R.id.wantToGoFragment, MultiPurposeLambda(8))
            }

            1 -> {
                val value = p0 as AlertButton
                // Kind 1 starts a search with a null id only when the alert's positive button was
                // pressed; any other button does nothing.
                if (value == AlertButton.Positive) {
                    fragment.viewModel.search(null)
                }
            }

            2 -> {
                val data = p0 as List<*>
                // Kind 2 passes the chosen groups to the view model only when the list is not
                // empty.
                if (data.isNotEmpty()) {
                    fragment.viewModel.addToGroups(data)
                }
            }

            3 -> {
                val gro = p0 as GroupCreateCallback
                // Kind 3 acts only when the created group has an id. It then posts the dispatch to
                // the main thread 100 ms later.
                gro.groupId?.let { id ->
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(gro, id, fragment,9), 100L)
                }
            }

            4 -> {
                val data = p0 as MyCollectionInfo
                fragment.viewModel.search(data.collectionId)
            }

            else -> {
                // Any kind besides 0 to 4 takes a list position. A null favorites list or an
                // out-of-range position is ignored: position 5 of a 3-item list searches nothing.
                val position = p0 as Int
                val favorites = (fragment.viewModel.groupsFlow.value as WantToGoUiState).favorites
                val item = favorites?.getOrNull(position) as MyCollectionInfo?
                item?.let {
                    fragment.viewModel.search(it.collectionId)
                }
            }

        }

    }

}
