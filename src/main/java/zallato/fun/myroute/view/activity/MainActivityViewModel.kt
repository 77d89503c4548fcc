/*
 * Exposes MainActivity state as StateFlows (campaign eligibility as a Boolean, whether all notices
 * are read, and network status) plus a shared flow for one-off events. Each StateFlow starts
 * eagerly in viewModelScope with a fixed initial value (false, false, true), so readers have a
 * value before any source emits. Construction launches an account sync whose failures are logged
 * and reported, not thrown.
 */
package zallato.`fun`.myroute.view.activity

import abtest.PurchaseEligibility
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.viewModelScope
import app.auth.LoginFlow
import app.auth.NoticeRepository
import base.BaseViewModel
import campaign.CampaignRepository
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Wraps each downstream collector so every upstream eligibility value is forwarded as its
 * isEligible flag, one for one, without buffering.
 */
private class BooleanMapFlow(
    private val source: Flow<PurchaseEligibility>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanMapCollector(collector))
    }
}

private class BooleanMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<PurchaseEligibility> {
    override suspend fun emit(value: PurchaseEligibility) {
        collector.emit(value.isEligible)
    }
}

/**
 * MainActivity用のViewModel
 */
class MainActivityViewModel(
    private val context: Context,
    takeNoticeOtokuniOdekakeAbTestState: CampaignRepository,
    private val userRepository: LoginFlow,
    brileRexRepository: NoticeRepository,
) : BaseViewModel() {
    /**
     * Reads false until the campaign repository emits its first eligibility.
     */
    val otokuniState = BooleanMapFlow(
        takeNoticeOtokuniOdekakeAbTestState.eligibility
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** One-off events for the activity, which MainLaunchTask collects while it is started. */
    val events = MutableSharedFlow<Any>()

    /**
     * Reads false until allReadFlow emits.
     */
    val brileRexState: StateFlow<Boolean> = brileRexRepository.allReadFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        refreshUser()
    }

    private fun refreshUser() {
        viewModelScope.launch {
            try {
                // Any exception is caught below, so a failed sync neither escapes the launched
                // coroutine nor stops the other flows.
                userRepository.syncAccountInfo()
            } catch (e: Exception) {
                Logger.e(e)
                Firebase.crashlytics.recordException(e)
            }
        }
    }

    /**
     * The safe cast gives null if the service is missing; then no callback is registered and
     * isOnline stays at its initial true.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * インターネット接続状態を監視
     */
    val isOnline: StateFlow<Boolean> = callbackFlow {

        class NetworkStateCallback(
            private val producer: ProducerScope<Boolean>,
        ) : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Network callbacks are not suspending, so the suspending send is launched in the
                // producer's scope.
                producer.launch { producer.send(true) }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                producer.launch { producer.send(false) }
            }
        }

        val callback = NetworkStateCallback(this)
        connectivityManager?.registerDefaultNetworkCallback(callback)
        // Keeps the flow open and unregisters the callback once collection is cancelled, which
        // happens when viewModelScope ends.
        awaitClose { connectivityManager?.unregisterNetworkCallback(callback) }
    }
        .distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, true)
}
