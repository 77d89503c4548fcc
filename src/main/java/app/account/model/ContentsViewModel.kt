package app.account.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.auth.ContentsRepository
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContentsViewModel(
    private val contentsRepository: ContentsRepository
) : BaseViewModel() {

    internal val _contents = MutableStateFlow<List<ContentsList>>(listOf())
    val contents: StateFlow<List<ContentsList>> = _contents

    /**
     * Null until a read item passes through updateContentsCache, which sets it to true.
     */
    val isShowDetail = MutableLiveData<Boolean?>(null)

    init {
        // Loads the list once, when the model is created, with no loading view. Until then
        // contents is empty.
        viewModelScope.launch {
            suspendTask(
                action = {
                    contentsRepository.fetchContents()
                },
                onSuccess = {
                    _contents.emit(it)
                },
                showLoadingView = false
            )
        }
    }

    /** The user's outing settings as the server keeps them (none for a guest, or when it can't be reached). */
    suspend fun getCloudSetting(): List<ContentsList> = contentsRepository.fetchContents().orEmpty().also { _contents.value = it }

    /** A setting the screen changed: its chosen answers go to the server, and the list keeps it once the server accepts. */
    fun changeContents(contents: ContentsList) {
        viewModelScope.launch {
            if (contentsRepository.submitSelectedCodes(contents)) {
                _contents.update { list -> list.map { if (it.contentsCode == contents.contentsCode) contents else it } }
            }
        }
    }
}
