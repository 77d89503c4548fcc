/*
 * Map screen callbacks and Compose content, selected by kind. Kind 0 moves the map to a latitude
 * and longitude. Kind 1 and the default branch wrap themed content that is a new MainMapContent of
 * kind 2 or kind 3. Kind 2 shows a full-screen loading indicator while the view model's uiState
 * asks for it, and kind 3 renders the category map options with a remembered filter callback.
 */
package app.map.support

import com.google.android.gms.maps.model.LatLng
import components.AppTheme
import app.ui8.ColorTokens
import components.LoadingIndicator
import components.MapOptions
import components.StateCollector
import app.spot.TransportationCategory
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import mainmap.MainMapUiState
import app.route.search.CategoryUiState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * kind picks the branch in invoke. The values 0 to 3 are handled explicitly, and any other value
 * falls to the theme wrapper around kind 3.
 */
class MainMapContent(
    val fragment: MainMapFragment,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects p1 and p2 to be boxed Doubles; any other types throw
                // ClassCastException.
                val latitude = p1 as Double
                val longitude = p2 as Double
                val mapFragment = fragment.mapFragment
                // This throws NullPointerException if mapFragment is still null. The true flag is
                // passed straight to moveToLatLng.
                mapFragment!!.moveToLatLng(LatLng(latitude, longitude), true)
            }

            1 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                // Both arguments come from the low bits of changed. For example, changed = 2 gives
                // 0 and false, and changed = 1 gives 1 and true. When the check fails, the whole
                // group is skipped.
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // The nested content is a new MainMapContent of kind 2 with the same fragment,
                    // built on each pass through this branch.
                    AppTheme.McTheme(c3.h_2.f(-139602964, MainMapContent(fragment, 2), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // The loading indicator is shown only while isFullScreenLoading is true.
                    if ((StateCollector.collectWithLifecycle(fragment.viewModel.uiState, composer).value as MainMapUiState)
                            .isFullScreenLoading
                    ) {
                        // Each branch opens a group with its own key. The q(false) call after the
                        // if/else runs on both paths.
                        composer.startReplaceGroup(-1383403924)

                        // Emits the full-size box layout node that holds the loading indicator
                        val fillMaxSize = k1.k2.c
                        val measurePolicy = k1.w_2.a(k1.j_2.e, Alignment.CenterHorizontally, composer, 54)
                        val compositeKeyHash = composer.T.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val modifier = j3.a_2.c(fillMaxSize, composer)
                        val nodeFactory = i4.h_2.b
                        composer.startReusableNode()
                        // createNode runs only when S is true; otherwise the existing node is
                        // used. The property calls below apply in both cases.
                        if (composer.S) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        // The measure policy, composition locals, key hash and modifier are
                        // applied to the node in this order, with a J call between the hash and
                        // the modifier.
                        s2.h_2.M(measurePolicy, i4.h_2.f, composer)
                        s2.h_2.M(localMap, i4.h_2.e, composer)
                        s2.h_2.M(compositeKeyHash, i4.h_2.g, composer)
                        s2.h_2.J(i4.h_2.h, composer)
                        s2.h_2.M(modifier, i4.h_2.d, composer)

                        val trackColor = q3.t_2.g
                        // The indicator color is derived by ColorTokens.loadingColor from a value
                        // consumed from the composer, while the track color is fixed.
                        LoadingIndicator.LoadingIndicatorCompat(
                            null,
                            ColorTokens.loadingColor(composer.consume(i2.r1_2.a) as i2.q1_2),
                            trackColor,
                            composer,
                            384,
                            9
                        )
                        // q(true) follows the node block; q(false) then runs as on the other path.
                        composer.q(true)
                    } else {
                        composer.startReplaceGroup(-1397740618)
                    }
                    composer.q(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // The categoryState value must be a CategoryUiState, or the cast throws.
                    val state = s2.h_2.s(fragment.viewModel.categoryState, composer).value as CategoryUiState
                    // The function reference is remembered per fragment instance
                    val fragmentChanged = composer.changedInstance(fragment)
                    var filterCategory = composer.rememberedValue()
                    // A new reference is stored when the fragment instance changed or nothing has
                    // been remembered yet. Recompositions with the same fragment reuse the stored
                    // reference.
                    if (fragmentChanged || filterCategory === Composer.Empty) {
                        filterCategory = fragment::filterCategory
                        composer.updateRememberedValue(filterCategory)
                    }
                    MapOptions.MapOption(state, filterCategory as (TransportationCategory) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // The default branch themes a new MainMapContent of kind 3.
                    AppTheme.McTheme(c3.h_2.f(475999798, MainMapContent(fragment, 3), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
