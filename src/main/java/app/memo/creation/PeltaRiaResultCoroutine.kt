/*
 * Applies one result to PeltaRiaFragment, casting result to the type its tag expects; a mismatched
 * type throws ClassCastException. Tag 0 pushes a SearchSpotResult into both adapters and shows
 * each list only when it has entries. Tag 1 hands a chosen SpotPlace back to the previous screen
 * and pops. Other tags react to a PeltaRiaUiState action and then reset it to DismissedAction so
 * it is not handled again.
 */
package app.memo.creation

import androidx.navigation.fragment.findNavController
import app.core2.hideKeyboard
import app.core2.showCommonDialogForFragmentWithDefaults
import app.rank.SpotPlace
import app.spot.SearchSpotResult
import app.ui8.setNavResult
import android.view.View
import zallato.`fun`.myroute.view.fragment.memo.PeltaRiaFragment
import ui.peltaria.state.DismissedAction
import ui.peltaria.state.NetworkErrorAction
import ui.peltaria.state.PeltaRiaUiState

// Handles search results (tag 0), a chosen spot (tag 1) and UI actions (other tags) for the spot search screen.
class PeltaRiaResultCoroutine(
    private val fragment: PeltaRiaFragment,
    private val tag: Int,
    private val result: Any
) {
    suspend fun run() {
        when (tag) {
            0 -> {
                val searchResult = result as SearchSpotResult
                val allSpotList = searchResult.allSpotList
                val trafficSpotList = searchResult.trafficSpotList
                
                // An empty list still goes to submitList below, so the hidden adapter is cleared
                // rather than keeping stale spots.
                if (allSpotList.isEmpty()) {
                    fragment.binding!!.recyclerView.visibility = View.GONE
                } else {
                    fragment.binding!!.recyclerView.visibility = View.VISIBLE
                }
                
                fragment.peltaRiaAdapter.submitList(allSpotList)
                
                // trafficSpotList may be null. Null and empty both hide listView, and null is
                // still passed to submitList.
                if (trafficSpotList != null && trafficSpotList.isNotEmpty()) {
                    fragment.binding!!.listView.visibility = View.VISIBLE
                } else {
                    fragment.binding!!.listView.visibility = View.GONE
                }
                
                fragment.trafficPeltaRiaAdapter.submitList(trafficSpotList)
                
                // The first spot is auto-selected at most once. For example, a first result with
                // three spots selects the first spot's placeId and clears unusedFlag, so later
                // results skip this step. An empty result leaves the flag set for the next one.
                if (!fragment.unusedFlag || allSpotList.isEmpty()) return
                fragment.searchViewModel.selectPlaceById(allSpotList[0].placeId)
                fragment.unusedFlag = false
            }
            1 -> {
                val spotPlace = result as SpotPlace
                // The keyboard is hidden and the result stored under "PeltaRiaResult" before
                // popping, so the previous screen can read it after returning.
                hideKeyboard(fragment)
                setNavResult(fragment, "PeltaRiaResult", spotPlace)
                fragment.findNavController().popBackStack()
            }
            else -> {
                val uiState = result as PeltaRiaUiState
                // DismissedAction does nothing. Any other unlisted action throws
                // NoWhenBranchMatchedException, skipping the reset below.
                when (uiState.action) {
                    DismissedAction -> {}
                    NetworkErrorAction -> {
                        val title = fragment.getString(jp.co.toyota.myroute.R.string.ma_network_error_title)
                        // With no message, the network error dialog shows only a title and an OK
                        // button.
                        val message = null
                        val positiveLabel = fragment.getString(jp.co.toyota.myroute.R.string.dialog_ok_button)
                        showCommonDialogForFragmentWithDefaults(
                            fragment,
                            title,
                            message,
                            positiveLabel,
                            null,
                            null,
                            null,
                            58
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // This reset runs after both handled actions, including DismissedAction, so a
                // handled error dialog is not shown again on the next emission.
                fragment.searchViewModel.uiState.value = PeltaRiaUiState(DismissedAction)
            }
        }
    }
}
