package app.myroute.async

import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.route.model.StationTopDetail
import app.repository.MyStationRepository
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
}
