/*
 * Works out which screen the app opens on and writes it into the view model's state flow, or marks
 * navigation as ready. The variant passed in by the view model picks the branch. Variant 1 reads
 * preferences and the stored target country, and falls back to the walk-through if any step
 * throws.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.prefs.AppPrefs
import app.ticket8.TargetCountryRepository
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import app.ui8.sa_2

class InitialSetupCoroutine(
    private val viewModel: InitialViewModel,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 resets initialAction to IDLE and variant 1 runs the startup check. Any other
        // value, including the 2 sent by resetInitialAction, sets navigationReady.
        when (variant) {
            0 -> {
                viewModel._uiState.update { state -> state.copy(initialAction = LocationState.IDLE) }
            }
            1 -> {
                val uiState = viewModel._uiState
                try {
                    // The flag defaults to true, so a fresh install with nothing stored goes to
                    // the walk-through.
                    val action = if (AppPrefs.sharedPreferences.getBoolean("IS_GO_TO_WALK_THROUGH_PAGE", true)) {
                        LocationState.WALK_THROUGH
                    } else {
                        // Feature flags are initialized only past the walk-through. A resident abroad
                        // who has not registered the country of residence does so first.
                        viewModel.featureFlags.initialize()
                        // Both conditions must hold. A resident of OTHER whose target country is
                        // already stored goes on to TOP_SPOT.
                        if (AppPrefs.residenceCountries == ResidenceCountries.OTHER && TargetCountryRepository().getTargetCountry() == null) {
                            LocationState.RESIDENCE_COUNTRY_UPDATE
                        } else {
                            LocationState.TOP_SPOT
                        }
                    }
                    uiState.update { state -> state.copy(initialAction = action)
                    }
                } catch (e: Exception) {
                    com.google.firebase.perf.metrics.h_2.E()
                    sa_2.b().d(e)
                    uiState.update { state -> state.copy(initialAction = LocationState.WALK_THROUGH)
                    }
                }
            }
            else -> {
                viewModel._uiState.update { state -> state.copy(navigationReady = true) }
            }
        }
    }
}
