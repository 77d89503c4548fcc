package callback

import agreement.AgreementFlag
import zallato.`56`.AdditionalAgreementFragment

/**
 * A merged one-argument callback of the screens' fragments, written from its callers; [kind] picks the branch. Kind 16
 * (the additional agreement's check-all): ticking it agrees to every term of every country and enables OK; unticking
 * it leaves the terms as they are.
 */
class FragmentActionCallback(private val fragment: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            16 -> {
                val isChecked = p1 as Boolean
                val viewModel = (fragment as AdditionalAgreementFragment).viewModel
                if (isChecked) {
                    viewModel.countries.value = viewModel.countries.value?.map { country ->
                        country.copy(terms = country.terms.map { it.copy(agreeFlag = AgreementFlag.AGREED) })
                    }
                    viewModel.currentCountry.value = viewModel.currentCountry.value?.let { country ->
                        country.copy(terms = country.terms.map { it.copy(agreeFlag = AgreementFlag.AGREED) })
                    }
                    viewModel.buttonEnabledFlow.value = true
                }
                viewModel.allAgreedFlow.value = isChecked
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
