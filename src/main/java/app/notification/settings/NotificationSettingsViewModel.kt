/*
 * Holds four notification toggles and a busy flag as mutable state flows, each paired with a
 * read-only view. Init seeds the toggles from stored preferences and then launches
 * updateNotification. The extension functions in this package each flip one toggle through the
 * repository.
 */
package app.notification.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.auth.NoticeRepository
import app.prefs.DefaultPrefs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    val brileRexRepository: NoticeRepository
) : ViewModel() {
    /**
     * Each update extension sets this to true before its repository request and back to false
     * afterwards.
     */
    val updating: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val updatingFlow: StateFlow<Boolean> = updating.asStateFlow()

    /**
     * Starts true, like the preference fallback; init overwrites it before the constructor
     * returns.
     */
    val myStationDelay: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val myStationDelayFlow: StateFlow<Boolean> = myStationDelay.asStateFlow()

    val ticketBuyReserveNotify: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val ticketBuyReserveNotifyFlow: StateFlow<Boolean> = ticketBuyReserveNotify.asStateFlow()

    val osusumeEventNotification: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val osusumeEventNotificationFlow: StateFlow<Boolean> = osusumeEventNotification.asStateFlow()

    val routeGuideNotification: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val routeGuideNotificationFlow: StateFlow<Boolean> = routeGuideNotification.asStateFlow()

    init {
        DefaultPrefs.preferences.apply {
            // Any missing key falls back to true, so with nothing stored all four toggles read
            // true.
            myStationDelay.value = getBoolean("MY_STATION_DELAY", true)
            ticketBuyReserveNotify.value = getBoolean("TICKET_BUY_RESERVE_NOTIFY", true)
            routeGuideNotification.value = getBoolean("ROUTE_GUIDE_NOTIFICATION", true)
            osusumeEventNotification.value = getBoolean("OSUSUME_EVENT_NOTIFICATION", true)
        }

        // Starts only after the preference reads above, and being in viewModelScope it is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            updateNotification()
        }
    }
}
