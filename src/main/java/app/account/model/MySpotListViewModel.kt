package app.account.model

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.analytics4.KarteAttributes
import app.core2.MySpotRepository
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lookup.MySpotIconMapper

class MySpotListViewModel(
    private val mySpotRepository: MySpotRepository,
) : DebouncedClickView() {

    private val mySpotListState = MutableStateFlow<List<MySpot>>(emptyList())

    /** The spots as the list shows them, HOME and OFFICE placeholders included. */
    val contents: StateFlow<List<MySpot>> = mySpotListState.asStateFlow()

    /** The row that a delete or an edit is pending for. */
    var pendingSpotId = null as Int?

    override fun toString(): String {
        return "${TAG}(mySpotRepository=$mySpotRepository, mySpotList=${mySpotListState.value}"
    }

    suspend fun loadMySpots(context: Context) {
        isClickEnabled = true
        val mySpots = mySpotRepository.syncMySpots().toMutableList()
        // HOME and OFFICE always appear, even if unsaved, as placeholders with a default name.
        // Each placeholder is inserted at index 0.
        if (mySpots.none { it.category == MySpotCategory.OFFICE }) {
            val defaultMySpotForOffice = MySpot(
                category = MySpotCategory.OFFICE,
                label = MySpotIconMapper.from(MySpotCategory.OFFICE).getDefaultName(context),
            )
            mySpots.add(0, defaultMySpotForOffice)
        }
        if (mySpots.none { it.category == MySpotCategory.HOME }) {
            val defaultMySpotForHome = MySpot(
                category = MySpotCategory.HOME,
                label = MySpotIconMapper.from(MySpotCategory.HOME).getDefaultName(context),
            )
            mySpots.add(0, defaultMySpotForHome)
        }
        // The sort uses MySpot's natural order, so the final position does not depend on the order
        // the placeholders were inserted.
        mySpots.sort()
        mySpotListState.value = mySpots
        // The analytics attributes include any placeholder spots.
        KarteAttributes.sendMySpotAttributes(mySpots)
        isClickEnabled = false
    }

    fun fetchMySpots(
        context: Context,
        callee: (List<MySpot>) -> Unit,
    ) {
        // callee runs only after loading finishes and receives the list including placeholders.
        viewModelScope.launch {
            loadMySpots(context)
            callee(mySpotListState.value)
        }
    }

    /**
     * Deletes the pending row's spot at the server (a placeholder has none to delete) and loads the list again; a refused
     * delete leaves the spot in the list. [callee] receives the new list.
     */
    fun deleteMySpot(
        context: Context,
        callee: (List<MySpot>) -> Unit,
    ) {
        val spot = pendingSpotId?.let { mySpotListState.value.getOrNull(it) } ?: return
        pendingSpotId = null
        viewModelScope.launch {
            if (spot.id.isNotEmpty()) runCatching { mySpotRepository.deleteMySpot(spot.id) }
            loadMySpots(context)
            callee(mySpotListState.value)
        }
    }

    companion object {
        private val TAG = MySpotListViewModel::class.simpleName
    }
}
