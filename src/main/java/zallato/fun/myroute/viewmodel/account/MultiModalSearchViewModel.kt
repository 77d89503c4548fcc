/*
 * Holds multimodal search filter sections in one MutableStateFlow and exposes them read-only
 * through getUiStateFlow. On creation, two coroutines load sections from the repository, and both
 * write the sections field. Each edit, toggle or item pick, copies the sections and the affected
 * content list, swaps in the changed entry and marks the state dirty. refreshAvailability then
 * asks the repository whether the current sections are available and records the answer with a
 * loading flag around the call.
 */
package zallato.`fun`.myroute.viewmodel.account

import kotlinx.coroutines.launch

import multimodal.ContentList
import multimodal.ContentSection
import multimodal.RouteAdvisory

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import zallato.`fun`.myroute.data.repository.MultiModalSearchRepository
import zallato.`fun`.myroute.view.fragment.common.BottomSheetMultiModalItem

import state.Availability
import state.MultiModalSearchUiState

class MultiModalSearchViewModel(
    private val multiModalSearchRepository: MultiModalSearchRepository,
) : ViewModel() {
    private val uiState = MutableStateFlow(MultiModalSearchUiState())
    private val uiStateFlow: StateFlow<MultiModalSearchUiState> =
        uiState.asStateFlow()

    init {
        loadContents()
        loadSections()
    }

    /**
     * A non-null trsType takes precedence over element, so an entry that has both only flips
     * trsType. An entry with neither is returned unchanged.
     */
    private fun toggleContent(contentList: ContentList): ContentList {
        val element = contentList.element
        val trsType = contentList.trsType
        return when {
            trsType != null -> trsType.copy(value = !trsType.value)
                .let { newTypes -> contentList.copy(trsType = newTypes) }

            element != null -> toggleElement(element, contentList)
            else -> contentList
        }
    }

    /**
     * Flips element.value and picks a matching elementValue from elementList. If the new value
     * equals the first list entry's value, that entry's elementValue is used; otherwise the last
     * entry's is. For example, flipping false to true with a first entry whose value is true takes
     * the first entry's elementValue. A null list gives an empty string.
     */
    private fun toggleElement(
        element: RouteAdvisory,
        contentList: ContentList,
    ): ContentList {
        val newValue = !element.value
        val newElementValue =
            contentList.elementList?.let { elements ->
                val firstElement = elements.first()
                when (newValue) {
                    firstElement.value -> firstElement
                    else -> elements.last()
                }?.elementValue.orEmpty()
            }.orEmpty()
        return contentList.copy(
            element = element.copy(
                value = newValue,
                elementValue = newElementValue,
            )
        )
    }

    /**
     * Only the availability flag changes. Sections and isDirty keep their values.
     */
    fun resetFilter() {
        viewModelScope.launch {
            uiState.update { it.copy(availability = Availability.Unavailable) }
        }
    }

    fun getUiStateFlow(): StateFlow<MultiModalSearchUiState> = uiStateFlow

    /**
     * The section is matched by sectionName. If no section in the state has that name, the method
     * returns and the state is left as it is. The replacement is built from the passed section's
     * contList, not from the copy held in the state. position must be a valid index into that
     * list, or set throws.
     */
    fun updateContent(
        section: ContentSection,
        position: Int,
        contentList: ContentList,
    ) {
        val sectionIndex =
            uiState.value.sections
                .indexOfFirst { it.sectionName == section.sectionName }
                .takeUnless { it == -1 }
                ?: return
        val updatedContentList = toggleContent(contentList)
        val updatedSection =
            section
                .let { bean ->
                    val updatedList =
                        bean.contList
                            .toMutableList()
                            .apply {
                                set(position, updatedContentList)
                            }
                    bean.copy(contList = updatedList)
                }
        val updatedSections =
            uiState.value.sections
                .toMutableList()
                .apply {
                    set(sectionIndex, updatedSection)
                }
        uiState.update {
            it.copy(
                isDirty = true,
                sections = updatedSections,
            )
        }
    }

    /**
     * With nothing selected, the state is marked available right away, without a repository call
     * or loading flag.
     */
    fun refreshAvailability() {
        if (!uiState.value.hasSelection()) {
            uiState.update { it.copy(availability = Availability.Available) }
            return
        }

        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            // The sections are read after isLoading is set, so they reflect any edits made before
            // this point.
            val sections = uiState.value.sections
            val isAvailable = multiModalSearchRepository.checkAvailable(sections).let { if (it) Availability.Available else Availability.Unavailable }
            uiState.update {
                it.copy(
                    isLoading = false,
                    availability = isAvailable,
                )
            }
        }
    }

    /**
     * Replaces the element in the named section whose code matches the item's multiModalItem,
     * using the item's value as its elementValue.
     */
    fun selectItem(
        sectionName: String,
        item: BottomSheetMultiModalItem,
    ) {
        val newContent =
            item.multiModalItem
                ?.copy(
                    elementValue = item.value,
                )
        val updatedSections =
            uiState.value.sections
                .toMutableList()
                .apply {
                    // find section by section name
                    val sectionIndex = indexOfFirst { it.sectionName == sectionName }
                    val section = get(sectionIndex)
                    // find index by code
                    val targetIndex = section.contList.indexOfFirst { it.element?.code == newContent?.code }
                    // This return exits selectItem itself, from inside apply. When no code
                    // matches, the state is not updated and isDirty stays unchanged.
                    if (targetIndex == -1) return
                    // update
                    val content = section.contList[targetIndex].copy(element = newContent)
                    val updatedContents =
                        section.contList
                            .toMutableList()
                            .also { it[targetIndex] = content }
                    set(sectionIndex, section.copy(contList = updatedContents))
                }
        uiState.update {
            it.copy(
                isDirty = true,
                sections = updatedSections,
            )
        }
    }

    private fun loadContents() {
        viewModelScope.launch {
            uiState.update {
                // A null result from the repository is stored as an empty section list.
                it.copy(sections = multiModalSearchRepository.loadFilterSections() ?: emptyList())
            }
        }
    }

    private fun loadSections() {
        viewModelScope.launch {
            // isLoading is cleared only after loadSectionList returns. The result replaces
            // whatever sections loadContents stored.
            uiState.update { it.copy(isLoading = true) }
            val sectionList = multiModalSearchRepository.loadSectionList()
            uiState.update {
                it.copy(
                    isLoading = false,
                    sections = sectionList,
                )
            }
        }
    }

    companion object
}
