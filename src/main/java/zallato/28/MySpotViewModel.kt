/*
 * Keeps the user's saved spots in a state flow, with HOME and OFFICE entries always present even
 * when unsaved. Loading fetches from the repository, adds a placeholder for any missing HOME or
 * OFFICE entry, sorts the list and mirrors it to MySpotStorage. Deletion is two-step: the caller
 * first sets pendingDeletePosition, then confirmDeletion removes that entry on the server and
 * locally. Reload callbacks receive the pending position, so resetDeleteAndReload clears it first.
 */
package zallato.`28`

import base.BaseViewModel
import repository.MySpotRepository
import storage.MySpotStorage
import android.content.Context
import androidx.lifecycle.viewModelScope
import label.MySpotCategoryLabels
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MySpotViewModel(private val mySpotRepository: MySpotRepository): BaseViewModel() {

    /**
     * Every assignment in this class is followed by MySpotStorage.saveSpots, so storage matches
     * the flow after each load or delete.
     */
    val mySpotList: MutableStateFlow<List<MySpot>> = MutableStateFlow(emptyList())

    /**
     * Index into mySpotList.value of the spot awaiting deletion; null means nothing is pending.
     */
    var pendingDeletePosition: Int? = null

    /**
     * Only called from inside a coroutine launched in viewModelScope.
     */
    private suspend fun loadSpots(context: Context) {
        setLoading(true)
        val spots: MutableList<MySpot> = mySpotRepository.fetchSpots().toMutableList()

        // Placeholders are inserted at index 0, but the sort below fixes the final order, so
        // insertion order does not matter.
        if (spots.none { MySpotCategory.OFFICE == it.category }) {
            spots.add(0, MySpot(category = MySpotCategory.OFFICE, category_name = MySpotCategoryLabels.fromCategory(MySpotCategory.OFFICE).getLabel(context)))
        }
        if (spots.none { MySpotCategory.HOME == it.category }) {
            spots.add(0, MySpot(category = MySpotCategory.HOME, category_name = MySpotCategoryLabels.fromCategory(MySpotCategory.HOME).getLabel(context)))
        }

        // sort() uses MySpot's own natural ordering.
        spots.sort()
        mySpotList.value = spots

        MySpotStorage.saveSpots(mySpotList.value)

        setLoading(false)
    }

    // Deletes the spot at the pending position, removes it from the list and notifies the callback
    fun confirmDeletion(context: Context, deleteCallback: (Int) -> Unit) {
        // With no pending position this call does nothing and the callback is not invoked.
        pendingDeletePosition?.let { position ->
            val dalvoNia = mySpotList.value[position]
            viewModelScope.launch {
                setLoading(true)
                mySpotRepository.deleteSpot(dalvoNia.id)
                removeSpotAt(context, position)
                // Runs after the list is updated, so the callback sees the shortened or
                // placeholder-restored list.
                deleteCallback(position)
                setLoading(false)
            }
        }
    }

    /**
     * Removes every element equal to the spot at deletePosition.
     */
    private fun removeSpotAt(context: Context, deletePosition: Int) {
        val dalvoNia = mySpotList.value[deletePosition]

        // Keep for the spots that can set up even empty.
        // 常時登録可能なスポットは、仮データを残しておく。
        if (MySpotCategory.HOME == dalvoNia.category || MySpotCategory.OFFICE == dalvoNia.category) {
            val spotList = mySpotList.value.filter { it != dalvoNia }.toMutableList()

            if (spotList.none { it.category == MySpotCategory.HOME }) {
                spotList.add(0, MySpot(
                    category = MySpotCategory.HOME,
                    category_name = MySpotCategoryLabels.fromCategory(MySpotCategory.HOME).getLabel(context)
                ))
            }
            if (spotList.none { it.category == MySpotCategory.OFFICE }) {
                spotList.add(0, MySpot(
                    category = MySpotCategory.OFFICE,
                    category_name = MySpotCategoryLabels.fromCategory(MySpotCategory.OFFICE).getLabel(context)
                ))
            }

            spotList.sort()
            mySpotList.value = spotList

            MySpotStorage.saveSpots(spotList)
        } else {
            mySpotList.value = mySpotList.value.filter { it != dalvoNia }

            MySpotStorage.saveSpots(mySpotList.value)
        }
    }

    fun reloadSpotsAndNotify(context: Context, callee: (Int?) -> Unit) {
        viewModelScope.launch {
            loadSpots(context)
            // The callback receives pendingDeletePosition, which may still be set from an earlier
            // request.
            callee(pendingDeletePosition)
        }
    }

    fun resetDeleteAndReload(context: Context, callee: (Int?) -> Unit) {
        // Cleared before the reload starts, so the callback receives null.
        pendingDeletePosition = null
        reloadSpotsAndNotify(context, callee)
    }

    override fun toString(): String {
        return "$className(mySpotRepository=$mySpotRepository, mySpotList=${mySpotList.value})"
    }

    companion object {
        private val className = MySpotViewModel::class.simpleName
    }
}
