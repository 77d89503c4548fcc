/*
 * Backs a debug menu screen by keeping one DebugMenuUiState in a MutableStateFlow, which the UI
 * reads through uiState. The state holds references to this class's own handlers, so the screen
 * calls back into the methods below. Each handler replaces the state with a modified copy. The
 * init block starts three coroutines that fill in the screen-capture flag, the token shown as
 * terminalId, and a rebuilt flag list. Feature flag changes go to the override repository first
 * and then update the displayed items, while residence country and restart go through app-wide
 * helpers.
 */
package app.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.LoginFlow
import app.container.FeatureFlagRepository
import app.prefs.AppPrefs
import app.ticket8.TokenStore as PreferenceRepository
import app.prefs.AppPreference
import featureflag.DigitalPassportFlagController
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.feature.debug.DebugInputType
import app.container.FeatureFlagKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DebugViewModel(
    private val userRepository: LoginFlow,
    private val preferenceRepository: PreferenceRepository,
    private val appPreference: AppPreference,
    private val featureFlags: DigitalPassportFlagController,
    private val featureFlagOverrideRepository: FeatureFlagRepository,
) : ViewModel() {

    /**
     * This is initialized before the init block runs, so uiState has a value from construction on;
     * the init coroutines later overwrite terminalId, isScreenCaptureAllowed and featureFlagItems.
     */
    private val _state = MutableStateFlow(
        value = createDefaultDebugMenuUiState()
    )

    val uiState = _state.asStateFlow()

    private fun createDefaultDebugMenuUiState(): DebugMenuUiState {
        // The handlers are passed as function references, so the UI needs only this state object
        // to reach onSubmit, the flag handlers, restartApp and the rest; terminalId stays empty
        // until the token is read in init.
        return DebugMenuUiState(
            isLoading = false,
            isScreenCaptureAllowed = false,
            snackBarMessage = null,
            terminalId = "",
            featureFlagItems = buildItems(),
            action = Banner,
            onSubmit = ::onSubmit,
            onScreenCaptureCheckChanged = ::setScreenCaptureFlag,
            onFeatureFlagCheckChanged = ::setFeatureFlag,
            onFeatureFlagOverrideCleared = ::clearFeatureFlagOverride,
            onRestartAppClick = ::restartApp,
            onSnackBarShown = ::onSnackBarShown,
            onSetResidenceCountryAndRestartClicked = ::setResidenceCountryAndRestart,
        )
    }

    private fun buildItems(): List<DebugFeatureFlagItem> {
        // This runs on every call, and buildItems is called twice per instance: once for the
        // initial state and once from init.
        featureFlags.resetDigitalPassport()
        // Both items are built with fixed values, isEnabled and isOverridden both false, and are
        // not read from the override repository, so a freshly built list shows every flag off; the
        // items differ only in key, label and hasBuildConfigDefault.
        val defaultDpFlag = DebugFeatureFlagItem(
            key = FeatureFlagKey.DIGITAL_PASSPORT,
            label = "デジタルパスポート機能 (isDigitalPassportEnabled)",
            isEnabled = false,
            isOverridden = false,
            hasBuildConfigDefault = true,
        )
        val kmpFlag = DebugFeatureFlagItem(
            key = FeatureFlagKey.TWO_STEP_AUTH_USE_KMP,
            label = "二段階認証取得API: KMP実装を使用 (useKmpForTwoStepAuth)",
            isEnabled = false,
            isOverridden = false,
            hasBuildConfigDefault = false,
        )
        return listOf(
            defaultDpFlag,
            kmpFlag,
        )
    }

    init {
        viewModelScope.launch {
            // collectLatest keeps this coroutine running for the scope's lifetime, so every later
            // write to forceScreenCaptureAllowed, including the one in setScreenCaptureFlag, is
            // copied into isScreenCaptureAllowed.
            userRepository.forceScreenCaptureAllowed.collectLatest { enabled ->
                _state.update { it.copy(isScreenCaptureAllowed = enabled) }
            }
        }
        viewModelScope.launch {
            val terminalId = preferenceRepository.getToken()
            _state.update { it.copy(terminalId = terminalId) }
        }
        viewModelScope.launch {
            _state.update { it.copy(featureFlagItems = buildItems()) }
        }
    }

    fun onSnackBarShown() {
        // Clearing the message once the UI reports it shown keeps the same snack bar from being
        // shown again.
        _state.update { it.copy(snackBarMessage = null) }
    }

    fun updateInputText(text: String) {
        // The given text is shown through snackBarMessage; no other field of the state changes.
        _state.update { it.copy(snackBarMessage = text) }
    }

    fun setScreenCaptureFlag(enabled: Boolean) {
        viewModelScope.launch {
            // This write also reaches the collector started in init, which copies the value into
            // isScreenCaptureAllowed, so this method itself sets only the message.
            userRepository.forceScreenCaptureAllowed.value = enabled
            val message = if (enabled) {
                "動画・スクリーンショットを許可しました"
            } else {
                "動画・スクリーンショットを禁止しました"
            }
            // uiState reads the same flow as _state, so this copy keeps every field set by earlier
            // updates and changes only the message.
            _state.value = uiState.value.copy(snackBarMessage = message)
        }
    }

    fun setFeatureFlag(
        flagKey: FeatureFlagKey,
        enabled: Boolean
    ) {
        // The override is stored before the list is mapped, so the stored value does not depend on
        // the displayed flags.
        featureFlagOverrideRepository.setOverride(
            flagKey = flagKey,
            enabled = enabled,
        )

        val currentItems = _state.value.featureFlagItems
        // Example: an item shown as off and turned on gets isEnabled true and isOverridden true;
        // turning it on again leaves isOverridden false, and turning it off after that gives
        // isOverridden true again.
        val newItems = currentItems.map { item ->
            if (item.key == flagKey) {
                // on-off が切り替わったら true
                val hasChanged = item.isEnabled != enabled
                // isOverridden is true only when enabled differs from the displayed isEnabled.
                // setOverride above stores the value either way.
                item.copy(isEnabled = enabled, isOverridden = hasChanged)
            } else {
                item
            }
        }
        // The message says the change takes effect after a restart; only the item list and the
        // message are replaced, and other fields stay as they are.
        _state.update { it.copy(featureFlagItems = newItems, snackBarMessage = "Feature Flag ${flagKey.name} を一時的に ${if(enabled) "ON" else "OFF"} に変更しました（アプリ再起動で反映）") }
    }

    fun clearFeatureFlagOverride(flagKey: FeatureFlagKey) {
        // The stored override is removed first, then the matching item is reset; items with other
        // keys are left unchanged.
        featureFlagOverrideRepository.clearOverride(
            flagKey = flagKey,
        )

        // 内部状態をデフォルトに戻してUIを更新
        val currentItems = _state.value.featureFlagItems
        val newItems = currentItems.map { item ->
            if (item.key == flagKey) {
                // A cleared item always shows off and not overridden, whatever its hasBuildConfigDefault is.
                item.copy(isOverridden = false, isEnabled = false)
            } else {
                item
            }
        }
        _state.update {
            it.copy(
                featureFlagItems = newItems,
                snackBarMessage = "Feature Flag ${flagKey.name} の一時的な変更をクリアしました。",
            )
        }
    }

    fun restartApp() {
        // The state's onRestartAppClick and setResidenceCountryAndRestart both lead here.
        ApplicationLifecycle.tryRecover()
    }

    fun onSubmit(input: String, inputType: DebugInputType) {
        // inputType is not used here: any submitted input replaces terminalId in the UI state
        // only, and nothing is written back to the token store.
        _state.update { it.copy(terminalId = input) }
    }

    /**
     * 居住国を保存し、アプリを再起動する
     */
    fun setResidenceCountryAndRestart(
        residenceCountry: ResidenceCountries
    ) {
        viewModelScope.launch {
            // The country is saved before restartApp is called in the same coroutine, so the save
            // call returns before the restart is requested.
            AppPrefs.setResidenceCountries(residenceCountry, false)
            restartApp()
        }
    }
}
