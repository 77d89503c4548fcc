package app.account.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import app.callbacks4.MultiModalSettingsUiState
import app.callbacks4.SettingsNotSaved
import app.callbacks4.SettingsSaved
import app.screen.ScreenId
import app.ticket8.TransitUseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MultiModalSearchViewModel(
    private val multiModalSearchRepository: TransitUseRepository,
    private val karteClient: KarteClient,
): ViewModel(){

    internal val _uiState = MutableStateFlow(MultiModalSettingsUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Analytics and the section fetch run in separate coroutines, so neither waits on the other.
     */
    init {
        viewModelScope.launch {
            karteClient.logViewEvent(ScreenId.APP_MYPAGE_MULTIMODAL_SETTINGS)
        }
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true
                )
            }
            val sections = multiModalSearchRepository.fetchSectionsOrEmpty()
            _uiState.update {
                it.copy(
                    isLoading = false,
                    sectionList = sections
                )
            }
        }
    }

    fun saveSettings() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true
                )
            }
            // 各セクションの項目から、設定済みの交通種別と要素を集める
            val selectedItems = _uiState.value.sectionList
                .flatMap { it.contList }
                .flatMap { content ->
                    val trsType = content.trsType
                    val element = content.element
                    // Each item adds its trsType and then its element, skipping nulls. An item
                    // with trsType A and no element adds only A. The flat result keeps no record
                    // of which item a value came from.
                    when {
                        trsType != null && element != null -> sequenceOf(trsType, element)
                        trsType != null -> sequenceOf(trsType)
                        element != null -> sequenceOf(element)
                        else -> emptySequence()
                    }
                }
            val saved = multiModalSearchRepository.saveTransitUse(ArrayList(selectedItems))
            // isLoading is cleared whether or not the save succeeded. saveState follows the
            // returned boolean.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    saveState = if (saved) SettingsSaved else SettingsNotSaved
                )
            }
        }
    }
}
