/*
 * Holds four push-notification switches as state flows, seeded at once from MemoFlagStore and then
 * replaced by the server's settings in a coroutine. Each toggle sends a full request with only its
 * own flag inverted, and flips the local flag only after the save reports success. The loading
 * flow is raised and cleared around each load and each save.
 */
package zallato.`fun`.myroute.viewmodel.account.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.TicketUseCase
import request.PushSettingRequest
import store.MemoFlagStore

class PushSettingViewModel(private val brileRexRepository: TicketUseCase) : ViewModel() {

    // Loading state
    private val _isLoadingState = MutableStateFlow(false)
    val isLoadingState: StateFlow<Boolean> = _isLoadingState.asStateFlow()

    // Push states
    private val _isPushEnabled = MutableStateFlow(true)
    val isPushEnabled: StateFlow<Boolean> = _isPushEnabled.asStateFlow()

    private val _isNightPushEnabled = MutableStateFlow(true)
    val isNightPushEnabled: StateFlow<Boolean> = _isNightPushEnabled.asStateFlow()

    private val _isAdPushEnabled = MutableStateFlow(true)
    val isAdPushEnabled: StateFlow<Boolean> = _isAdPushEnabled.asStateFlow()

    private val _isSmsPushEnabled = MutableStateFlow(true)
    val isSmsPushEnabled: StateFlow<Boolean> = _isSmsPushEnabled.asStateFlow()

    /**
     * Stored defaults are applied first, so the flows hold local values until the server fetch in
     * loadSettings finishes and replaces them.
     */
    init {
        applyDefaultSettings()
        loadSettings()
    }

    private fun loadSettings() {
        viewModelScope.launch {
            _isLoadingState.emit(true)
            val settings = brileRexRepository.fetchPushSetting()
            // Server values replace all four flags, including any that were seeded from
            // MemoFlagStore.
            _isPushEnabled.value = settings.isPushEnabled()
            _isNightPushEnabled.value = settings.isNightPushEnabled()
            _isAdPushEnabled.value = settings.isAdPushEnabled()
            _isSmsPushEnabled.value = settings.isSmsPushEnabled()
            _isLoadingState.emit(false)
        }
    }

    private fun applyDefaultSettings() {
        _isPushEnabled.value = MemoFlagStore.isPushEnabled()
        _isNightPushEnabled.value = MemoFlagStore.isNightPushEnabled()
        _isSmsPushEnabled.value = MemoFlagStore.isSmsPushEnabled()
        _isAdPushEnabled.value = MemoFlagStore.isAdPushEnabled()
    }

    /**
     * Example: with push on and night off, the request carries push false, night false and the
     * current ad and SMS values, and on success _isPushEnabled turns false.
     */
    fun togglePushEnabled() = updatePushSetting(_isPushEnabled) {
        PushSettingRequest.create(
            !_isPushEnabled.value,
            _isNightPushEnabled.value,
            _isAdPushEnabled.value,
            _isSmsPushEnabled.value
        )
    }

    fun toggleNightPush() = updatePushSetting(_isNightPushEnabled) {
        PushSettingRequest.create(
            _isPushEnabled.value,
            !_isNightPushEnabled.value,
            _isAdPushEnabled.value,
            _isSmsPushEnabled.value
        )
    }

    fun toggleAdPush() = updatePushSetting(_isAdPushEnabled) {
        PushSettingRequest.create(
            _isPushEnabled.value,
            _isNightPushEnabled.value,
            !_isAdPushEnabled.value,
            _isSmsPushEnabled.value
        )
    }

    fun toggleSmsPush() = updatePushSetting(_isSmsPushEnabled) {
        PushSettingRequest.create(
            _isPushEnabled.value,
            _isNightPushEnabled.value,
            _isAdPushEnabled.value,
            !_isSmsPushEnabled.value
        )
    }

    // Only the toggled flag is flipped, and only when the server accepted the change
    private fun updatePushSetting(target: MutableStateFlow<Boolean>, buildRequest: () -> PushSettingRequest) {
        viewModelScope.launch {
            _isLoadingState.emit(true)
            // buildRequest runs inside the coroutine, so it reads the flags as they stand when the
            // coroutine starts, not when the toggle was called.
            val isSuccess = brileRexRepository.savePushSetting(buildRequest())

            if (isSuccess) {
                // The flag is inverted from its current value rather than set to the value that
                // was sent.
                target.value = !target.value
            }
            // Loading is cleared whether or not the save succeeded.
            _isLoadingState.emit(false)
        }
    }
}
