/*
 * Runs one of two Places lookups for the memo screen, chosen by count: 0 fetches autocomplete
 * predictions for the query, and any other value fetches the place for the query and selects it.
 * Each lookup raises isLoading on the view model's uiState before the call and lowers it in
 * finally, so the flag is reset whether the call returns or throws.
 */
package app.coroutines

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope

class AutocompleteLambda(private val count: Int, private val self: MemoCreationViewModel, private val query: String) {
    suspend fun invoke(`$this$launch`: CoroutineScope) {
        if (count == 0) {
            self.uiState.update { uiState ->
                uiState.copy(
                    isLoading = true
                )
            }
            try {
                // The session token may be null and is passed to the repository as it is.
                val placeCandidate = self.sessionToken.value as AutocompleteSessionToken?
                val predictions = self.placesRepository.autocomplete(
                    query,
                    placeCandidate
                )
                self.placeCandidate.value = predictions
            } catch (e: ApiException) {
                self.clearLoading()
            } finally {
                self.uiState.update { uiState ->
                    uiState.copy(
                        isLoading = false
                    )
                }
            }
        } else {
            // An empty query returns before isLoading is raised, so uiState is untouched and the
            // session token is not renewed.
            if (query.isEmpty()) {
                return
            }
            self.uiState.update { uiState ->
                uiState.copy(
                    isLoading = true
                )
            }
            try {
                val placeCandidate = self.sessionToken.value as AutocompleteSessionToken?

                val place = self.placesRepository.fetchPlace(query, placeCandidate)
                self.selectPlace(place.toSelectedPlace())

                // Clearing the candidates after a selection stops the old predictions from
                // showing.
                self.placeCandidate.value = emptyList()
            } catch (e: ApiException) {
                self.clearLoading()
            } finally {
                // A place lookup ends the autocomplete session.
                self.sessionToken.renew()
                self.uiState.update { uiState ->
                    uiState.copy(
                        isLoading = false
                    )
                }
            }
        }
    }
}
