/*
 * Builds coroutine bodies that link the list fragment's view-model flows to ad loading and adapter
 * building. The two outer builders run an inner collector under repeatOnLifecycle at STARTED, so
 * collection restarts each time the view starts and is cancelled when it stops. collectLatest
 * cancels unfinished work when a newer value arrives.
 */
package app.elviren

import ads.admob.AdUnitLoader
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.feature.VelraTiaListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

fun VelraTiaFlowCollector(fragment: VelraTiaListFragment, loader: AdUnitLoader): suspend CoroutineScope.() -> Unit = {
  // collect spot item adapter data
  fragment.viewModel.spotListData.collectLatest(VelraTiaLoadCoroutine(fragment, loader)::buildAdapter)
}

fun LoadAdvertiseCoroutine(fragment: VelraTiaListFragment, loader: AdUnitLoader): suspend CoroutineScope.() -> Unit = {
  // load ads for each emitted list
  fragment.viewModel.adLoadList.collectLatest(VelraTiaLoadCoroutine(fragment, loader)::loadList)
}

/**
 * Wraps the ad-loading collector, not the adapter one.
 */
fun SpotListAdapterFlowCoroutine(fragment: VelraTiaListFragment, loader: AdUnitLoader): suspend CoroutineScope.() -> Unit = {
  // runs while the view is at least started
  fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, LoadAdvertiseCoroutine(fragment, loader))
}

/**
 * Wraps the adapter-building collector with the same lifecycle bounds.
 */
fun AdSpotListFlowCollector(fragment: VelraTiaListFragment, loader: AdUnitLoader): suspend CoroutineScope.() -> Unit = {
  fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, VelraTiaFlowCollector(fragment, loader))
}
