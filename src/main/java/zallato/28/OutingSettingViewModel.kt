/*
 * Holds the list of content settings and applies the user's selections to it. Construction starts
 * the fetch through init. selectContents swaps the chosen item in by contentsCode. In multiple
 * mode it also raises updatedFlag, which the observer resets with clearUpdatedFlag.
 */
package zallato.`28`

import base.BaseViewModel
import repository.ContentsRepository
import logging.Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OutingSettingViewModel(private val contentsRepository: ContentsRepository) : BaseViewModel() {

    private val contentsFlow = MutableStateFlow<List<ContentsList>>(emptyList())
    /**
     * This is the same MutableStateFlow instance as contentsFlow, not a read-only view.
     */
    val contents = contentsFlow
    /**
     * Null means no pending update; only the multiple-selection path sets it to true.
     */
    val updatedFlag = MutableLiveData<Boolean>(null)

    init {
        loadContents()
    }

    private fun loadContents() {
        viewModelScope.launch {
            setLoading(true)
            try {
                // A null result leaves the current list unchanged.
                contentsRepository.fetchContents()?.let { contentsFlow.emit(it) }
            } catch (e: ActionRequiredApiException) {
                // This exception is logged and swallowed, so loading still ends with
                // setLoading(false).
                Logger.e(e)
            }
            setLoading(false)
        }
    }

    fun selectContents(list: ContentsList, isMultiple: Boolean) {
        viewModelScope.launch {
            if (isMultiple){
                // Only the first item with a matching code is replaced; if none matches, the index
                // is -1 and the list is re-emitted unchanged, yet the flag is still set.
                val selectedIndex = contentsFlow.value.indexOfFirst{list.contentsCode == it.contentsCode}
                contentsFlow.emit(contentsFlow.value.mapIndexed { index, item ->
                    if (selectedIndex == index)  list else item
                })
                updatedFlag.value = true
            } else {
                // Single mode replaces every item with the matching code and leaves updatedFlag
                // untouched.
                contentsFlow.emit(contentsFlow.value.map { item ->
                    if (list.contentsCode == item.contentsCode) list else item
                })
            }
        }
    }

    fun clearUpdatedFlag(){
        updatedFlag.value = null
    }

}
