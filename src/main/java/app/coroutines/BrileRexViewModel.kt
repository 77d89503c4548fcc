/*
 * Holds notice flags, an event channel and the device's online status for a screen, all kept in
 * viewModelScope. Both notice flags start eagerly with false. On creation the view model refreshes
 * the user repository and forwards each campaign notice value into the events channel. isOnline
 * watches the default network and stays true until a loss is reported.
 */
package app.coroutines

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BrileRexViewModel(
    context: Context,
    takeNoticeOtokuniOdekakeAbTestState: TakeNoticeOtokuniOdekakeAbTestState,
    private val userRepository: LoginCheckViewModel,
    brileRexRepository: BrileRexRepository
) : DebouncedClickView() {

    /**
     * The last two flows only trigger re-emission and their values are dropped; nothing passes
     * until all three have emitted once, and the result is true only when the first value equals
     * true.
     */
    private val campaignNotices = combine(
        takeNoticeOtokuniOdekakeAbTestState.brileRexRepository.allReadFlow,
        takeNoticeOtokuniOdekakeAbTestState.abTestRepository.notice,
        takeNoticeOtokuniOdekakeAbTestState.abTestRepository.error
    ) { unreadCount, _, _ -> unreadCount }
        .map { it == true }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    private val maintenanceNotices = brileRexRepository
        .allReadFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * With a BUFFERED capacity, send suspends once the buffer is full; receiveAsFlow hands each
     * event to a single collector.
     */
    private val events = Channel<Any?>(Channel.BUFFERED)
    private val eventsFlow = events.receiveAsFlow()

    init {
        viewModelScope.launch { userRepository.refresh() }
        viewModelScope.launch { campaignNotices.collect { events.send(it) } }
    }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    // Tracks the default network; starts out assuming a connection.
    val isOnline = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        // When the system service is missing the safe cast yields null, no callback is registered,
        // and isOnline keeps its initial true.
        connectivityManager?.registerDefaultNetworkCallback(callback)
        // awaitClose keeps the flow open and unregisters the callback when collection stops, which
        // with Eagerly sharing happens when viewModelScope is cancelled.
        awaitClose { connectivityManager?.unregisterNetworkCallback(callback) }
    }
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = true
        )
}
