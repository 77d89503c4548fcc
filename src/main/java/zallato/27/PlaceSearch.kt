/*
 * Runs one place search for a non-empty query against the view model's shared state. It sets the
 * input state to loading, then asks the places repository for the place using the current session
 * token. On success it selects the mapped place, starts a new session token and clears the
 * predictions; on an ApiException it resets the status. The loading flag is cleared in every case.
 */
package zallato.`27`

import state.MemoUiState
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import mapper.PlaceInfoMapper

internal class PlaceSearch(
    private val query: String,
    private val model: MemoCreationViewModel
) {

    suspend fun run() {
        if (query.isEmpty()) return
        var value: MemoUiState
        // The compare-and-set loop retries until no other writer changed inputState between the
        // read and the write, so only isLoading flips and concurrent edits survive.
        do {
            value = model.inputState.value
        } while (!model.inputState.compareAndSet(
                value,
                value.copy(isLoading = true)
            )
        )

        try {
            val place = model.placesRepository.searchPlace(query, model.sessionToken)
            model.selectPlace(PlaceInfoMapper.toPlaceInfo(place))
            model.sessionToken = AutocompleteSessionToken.newInstance()
            model.predictions.value = emptyList()
        } catch (e: ApiException) {
            model.resetStatus()
        } finally {
            do {
                value = model.inputState.value
            } while (!model.inputState.compareAndSet(
                    value,
                    value.copy(isLoading = false)
                )
            )
        }
    }
}
