package app.myroute.async

import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.route.model.StationTopDetail
import app.repository.MyStationRepository
import app.repository.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyStationEditViewModel(
    internal val myStationRepository: MyStationRepository
) : DebouncedClickView() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mData: List<StationTopDetail>

    /**
     * null means no data has arrived yet, which is distinct from an empty list.
     */
    internal val mutableData =
        MutableStateFlow<List<StationTopDetail>?>(null)
    val dataFlow: StateFlow<List<StationTopDetail>?> = mutableData.asStateFlow()

    /**
     * null means there is no error to show.
     */
    private val mutableErrorData = MutableStateFlow<String?>(null)
    val errorFlow: StateFlow<String?> = mutableErrorData.asStateFlow()

    init {
        viewModelScope.launch(block = ViewModelTask(this, null, 0))
    }

    /** Removes the saved station (on the server and here) and drops it from the list being edited. */
    fun removeStation(id: Int) {
        viewModelScope.launch {
            myStationRepository.deleteMyStation(id)
            mutableData.value = mutableData.value?.filter { it.station.id != id }
        }
    }

    /** The stations in the order the user gave them, not yet saved. */
    fun updateData(list: List<StationTopDetail>) {
        mutableData.value = list
    }

    /** Saves the order shown as the stations' display numbers; a refusal's message is shown (errorFlow). */
    fun postData() {
        val list = mutableData.value ?: return
        viewModelScope.launch {
            when (val result = myStationRepository.updateDisplayNumbers(list)) {
                is Result.Failure -> mutableErrorData.value = result.message.orEmpty()
                else -> {
                    mData = list
                    mutableErrorData.value = null
                }
            }
        }
    }
}
