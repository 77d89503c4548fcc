package app.registration

import androidx.navigation.fragment.findNavController
import zallato.`56`.AdditionalAgreementFragment

/** The additional agreement's buttons: [kind] 0 the top bar's back (the residence change again), 1 OK (the terms agreed to). */
class AdditionalAgreementClickCallback(private val fragment: AdditionalAgreementFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            else -> fragment.viewModel.submitAgreements()
        }
    }
}
