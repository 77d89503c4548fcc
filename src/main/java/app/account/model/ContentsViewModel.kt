package app.account.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.lifecycle.ext.BaseViewModel
import app.auth.ContentsRepository
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
                    contentsRepository.getList()
                },
                onSuccess = {
                    _contents.emit(it)
                },
                showLoadingView = false
            )
        }
    }
}
