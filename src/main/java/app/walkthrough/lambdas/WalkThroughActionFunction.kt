/*
 * Handles walk-through actions chosen by arity: 0 changes the chosen country, 1 navigates onward,
 * and any other value applies the check-all toggle. State changes go through _state.update, so
 * each one runs as an atomic read-modify-write on the view model's flow.
 */
package app.walkthrough.lambdas

import agreement.AgreementFlag
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.feature.walkthrough.view.fragment.walkthrough.WalkThroughFragment
import kotlinx.coroutines.flow.update
import androidx.navigation.fragment.NavHostFragment as NavigationHelper

class WalkThroughActionFunction(
    val fragment: WalkThroughFragment,
    val arity: Int,
) : Function1<Any, Any> {

    override fun invoke(arg: Any): Any = when (arity) {
        0 -> {
            val countryCode = arg as ResidenceCountries
            fragment.viewModel._state.update { current ->
                val next = current.copy(chosenCountry = countryCode)

                current.copy(
                    chosenCountry = countryCode,
                    isAllTermCheckButtonEnabled = current.isAllTermCheckButtonEnabled
                        && next.termsOfChosenCountry.all { term ->
                        term.agreeFlag == AgreementFlag.AGREED
                    }
                )
            }
        }

        1 -> {
            val directions = androidx.navigation.ActionOnlyNavDirections(R.id.actionWalkThroughFragmentBrivoZoFragment)
            NavigationHelper.findNavController(fragment).navigate(directions)
            Unit
        }

        else -> {
            val agreed = arg as Boolean
            fragment.viewModel._state.update { current ->
                val newTerms = current.termsOfCountries.map { ac ->
                    if (ac.country == (current.chosenCountryName ?: ResidenceCountries.JAPAN.value)) {
                        ac.copy(terms = ac.terms.map {
                            // Unticking leaves the term flags as they are; only the all-check flag
                            // drops to false.
                            if (agreed) it.copy(agreeFlag = AgreementFlag.AGREED)
                            else it
                        }
                        )
                    } else ac
                }

                current.copy(
                    isAllTermCheckButtonEnabled = agreed,
                    termsOfCountries = newTerms
                )
            }
        }
    }
}
