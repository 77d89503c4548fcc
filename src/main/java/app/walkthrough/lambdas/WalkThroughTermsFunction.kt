/*
 * Dispatches on selector: 0 is the composable body of the registration screen, 1 toggles a single
 * term, and any other value opens a term's page in the web destination. The body collects the view
 * model's state, remembers five callbacks bound to root (instances of this class,
 * WalkThroughActionFunction and WalkThroughStartClick) and passes them with the state to
 * RegistrationScreen. Those callbacks then write back to the same _state or navigate away.
 */
package app.walkthrough.lambdas

import agreement.AgreementFlag
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.feature.walkthrough.view.fragment.walkthrough.WalkThroughFragment
import kotlinx.coroutines.flow.update
import app.navigation.args.ActionJaltaVikToWebFragment
import runtime.snapshot.i0_2
import runtime.snapshot.l
import runtime.snapshot.ComposeUtils
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import app.core2.GaldeBexComponents
import runtime.snapshot.compose
import app.walkthrough.WalkThroughUiState

@Suppress("UNCHECKED_CAST")
class WalkThroughTermsFunction(
    val root: WalkThroughFragment,
    val selector: Int,
) : Function2<Any, Any, Any> {

    override fun invoke(runtime: Any, arg1: Any): Any = when (selector) {
        0 -> {
            val composer = runtime as i0_2
            val changed = arg1 as Int
            // When changed & 3 equals 2, the second argument is false; if the check fails, the
            // whole group is skipped instead of recomposed.
            if (composer.V(changed and 1, (changed and 3) != 2)) {
                val state = ComposeUtils.collectAsState(root.viewModel.state, composer)
                    .value as WalkThroughUiState
                // Each callback is remembered and only recreated when the fragment instance changes.
                composer.startReplaceGroup(1130932783)
                val checkAllChanged = composer.changedInstance(root)
                // Remembered values are slot-positional, so these five rememberedValue reads must
                // keep this order across recompositions, or the callbacks would be swapped.
                var onCheckAll = composer.rememberedValue()
                if (checkAllChanged || onCheckAll == l.a) {
                    onCheckAll = WalkThroughActionFunction(root, 2)
                    composer.updateRememberedValue(onCheckAll)
                }
                val termCheckedChanged = composer.changedInstance(root)
                var onTermChecked = composer.rememberedValue()
                if (termCheckedChanged || onTermChecked == l.a) {
                    onTermChecked = WalkThroughTermsFunction(root, 1)
                    composer.updateRememberedValue(onTermChecked)
                }
                val termOpenChanged = composer.changedInstance(root)
                var onTermOpen = composer.rememberedValue()
                if (termOpenChanged || onTermOpen == l.a) {
                    onTermOpen = WalkThroughTermsFunction(root, 2)
                    composer.updateRememberedValue(onTermOpen)
                }
                val countrySelectedChanged = composer.changedInstance(root)
                var onCountrySelected = composer.rememberedValue()
                if (countrySelectedChanged || onCountrySelected == l.a) {
                    onCountrySelected = WalkThroughActionFunction(root, 0)
                    composer.updateRememberedValue(onCountrySelected)
                }
                val nextChanged = composer.changedInstance(root)
                var onNext = composer.rememberedValue()
                if (nextChanged || onNext == l.a) {
                    // Uses case 19 of animation.BusStatusRequest.
                    onNext = WalkThroughStartClick(root)
                    composer.updateRememberedValue(onNext)
                }
                // The remembered objects are cast to function types; the casts are unchecked under
                // erasure, which the class-level suppression covers, so a wrong arity or argument
                // type would only fail when the callback is invoked.
                composer.compose { GaldeBexComponents.RegistrationScreen(
                    state,
                    onCheckAll as (Boolean) -> Unit,
                    onTermChecked as (String, Boolean) -> Unit,
                    onTermOpen as (String, String) -> Unit,
                    onCountrySelected as (ResidenceCountries) -> Unit,
                    onNext as () -> Unit,
                ) }
                composer.q(false)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val category = runtime as String
            val ticked = arg1 as Boolean
            root.viewModel._state.update { current ->
                val enabled = current.isAllTermCheckButtonEnabled && ticked
                val newCountries = current.termsOfCountries.map { ac ->
                    if (ac.country == (current.chosenCountryName ?: ResidenceCountries.JAPAN.value)) {
                        ac.copy(terms = ac.terms.map {
                            // Only terms whose category matches are changed, in the chosen
                            // country's entry, or in Japan's entry when no country is chosen.
                            if (it.category == category) it.copy(
                                agreeFlag = if (ticked) AgreementFlag.AGREED else AgreementFlag.NOT_AGREED
                            )
                            else it
                        }
                        )
                    } else ac
                }
                current.copy(
                    isAllTermCheckButtonEnabled = enabled,
                    termsOfCountries = newCountries
                )
            }
        }

        else -> {
            val title = runtime as String
            val url = arg1 as String
            // The callback receives the title first and the url second, but the directions take
            // the url first.
            val directions = ActionJaltaVikToWebFragment(url, title)
            NavigationHelper.findNavController(root).navigate(directions)
            Unit
        }
    }


}
