/*
 * Handles the choice of one autocomplete prediction. It clears the previous result, raises the
 * searching flag and fetches place details using the debouncer's current session token. It then
 * starts saving the place in a separate coroutine and publishes the place paired with resultRef's
 * element. The finally block always renews the session token and lowers the flag, whether the
 * fetch succeeds, fails or is cancelled.
 */
package app.route.search

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class PlaceDetailsSelectLambda(
    private val viewModel: PlaceSearchViewModel,
    private val prediction: AutocompletePrediction,
    private val resultRef: Ref.ObjectRef<*>
) {

    suspend fun run() {
        with(viewModel) {

            // Emitting null first lets collectors drop the old result before the new fetch
            // completes.
            searchResultFlow.emit(null)
            isSearching.emit(true)

            try {

                // If searchDebouncer.target is not an AutocompleteSessionToken, the cast throws
                // ClassCastException, which the generic catch below handles by closing the popup.
                val spotPlace =
                    viewModel.placesRepository.fetchPlaceDetails(
                        poiId = prediction.placeId,
                        sessionToken = searchDebouncer.target as AutocompleteSessionToken
                    )

                // The save runs in its own MainScope coroutine, so run does not wait for it before
                // emitting the result below.
                MainScope().launch(block = PlaceSaveContinuation(viewModel, spotPlace, resultRef, null))

                searchResultFlow.emit(spotPlace to resultRef.element)
                // Keeps isSearching true for 500 ms after the result is emitted, until finally
                // resets it.
                delay(500L)

            } catch (e: ApiException) {
                dismissPopup(viewModel)
            } catch (e: ActionRequiredApiException) {
                // Action-required and cancellation exceptions are rethrown to the caller, but they
                // still pass through finally.
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure closes the popup; the search state is reset below.
                dismissPopup(viewModel)
            } finally {
                // A new token is taken after every attempt, so the next autocomplete session never
                // reuses this one.
                searchDebouncer.refreshSessionToken()
                isSearching.emit(false)
            }
        }
    }
}
