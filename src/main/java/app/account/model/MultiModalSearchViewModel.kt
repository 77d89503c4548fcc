/*
 * Loads transit-use settings sections from TransitUseRepository on creation and logs the screen
 * view. Toggle methods rewrite single contents inside sectionList, locating each content by
 * reference, and these changes stay local until saveSettings runs. saveSettings gathers every
 * content's transport type and element into one list, sends it, and reports the outcome as
 * saveState. resetWaypointFlags discards local changes by fetching the sections again.
 */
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
import multimodal.MultiModalContentsList

class MultiModalSearchViewModel(
    private val multiModalSearchRepository: TransitUseRepository,
    private val karteClient: KarteClient,
): ViewModel(){

    /**
     * The backing flow is internal, so code elsewhere in the module can write the state directly
     * as well as through these methods.
     */
    internal val _uiState = MutableStateFlow(MultiModalSettingsUiState())
    val uiState = _uiState.asStateFlow()

    init {
        // Two separate coroutines are used, so the view log neither waits for nor delays the
        // section load.
        viewModelScope.launch {
            karteClient.logViewEvent(ScreenId.APP_MYPAGE_MULTIMODAL_SETTINGS)
        }
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true
                )
            }
            // The fetched sections replace the initial list wholesale, and isLoading is cleared in
            // the same update.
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
                    // A content contributes zero to two items; one holding both a trsType and an
                    // element adds both, with trsType first.
                    when {
                        trsType != null && element != null -> sequenceOf(trsType, element)
                        trsType != null -> sequenceOf(trsType)
                        element != null -> sequenceOf(element)
                        else -> emptySequence()
                    }
                }
            // The list is copied into an ArrayList for the call, and the Boolean result chooses
            // SettingsSaved or SettingsNotSaved.
            val saved = multiModalSearchRepository.saveTransitUse(ArrayList(selectedItems))
            _uiState.update {
                it.copy(
                    isLoading = false,
                    saveState = if (saved) SettingsSaved else SettingsNotSaved
                )
            }
        }
    }

    /** Turns a content's transport type on or off (its element, such as the toll road use, when it has none). */
    fun upDownOptionFlag(content: MultiModalContentsList) = replaceContent(content) {
        val trsType = it.trsType
        val element = it.element
        when {
            // trsType takes precedence, so a content holding both only has its trsType flipped.
            trsType != null -> it.copy(trsType = trsType.copy(value = !trsType.value))
            // elementValue follows the old flag: an element that was true becomes false with "0",
            // and one that was false becomes true with "1".
            element != null -> it.copy(element = element.copy(value = !element.value, elementValue = if (element.value) "0" else "1"))
            else -> it
        }
    }

    /** Takes the [index]th choice of a content's list (a walk speed) as its element's value. */
    fun upDownWaypointFlag(content: MultiModalContentsList, index: Int) = replaceContent(content) {
        // An index outside elementList, or a null list, leaves the content unchanged; a content
        // without an element also stays as it was.
        val choice = it.elementList?.getOrNull(index)
        if (choice == null) it else it.copy(element = it.element?.copy(elementValue = choice.elementValue))
    }

    /** Drops the changes not saved yet: the settings as the server holds them. */
    fun resetWaypointFlags() {
        // Replacing sectionList drops every unsaved toggle; isLoading is left untouched during
        // this reload.
        viewModelScope.launch {
            val sections = multiModalSearchRepository.fetchSectionsOrEmpty()
            _uiState.update { it.copy(sectionList = sections) }
        }
    }

    /** Turns on the transport type of that name. */
    fun addSpecialWaypointDebug(name: String) {
        // Only the first content with that name whose trsType is currently off gets toggled; if
        // none matches, nothing changes.
        _uiState.value.sectionList.flatMap { it.contList }
            .firstOrNull { it.trsType?.name == name && it.trsType.value == false }
            ?.let { upDownOptionFlag(it) }
    }

    /**
     * Matching is by reference (===), so content must be the instance held in the current state;
     * an equal but distinct object matches nothing, and the update then changes no content.
     */
    private fun replaceContent(content: MultiModalContentsList, change: (MultiModalContentsList) -> MultiModalContentsList) =
        _uiState.update { state ->
            state.copy(sectionList = state.sectionList.map { section ->
                section.copy(contList = section.contList.map { if (it === content) change(it) else it })
            })
        }
}
