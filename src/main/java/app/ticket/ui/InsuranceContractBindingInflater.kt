/*
 * Wraps the generated binding's inflate call as a function object, so one shared instance can
 * serve as a binding factory.
 */
package app.ticket.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.FragmentInsuranceContractBinding

class InsuranceContractBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentInsuranceContractBinding> {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentInsuranceContractBinding = FragmentInsuranceContractBinding.inflate(
        inflater,
        parent,
        attachToParent
    )

    companion object {
        // @JvmField makes INFLATER a static field for Java callers, without a getter.
        @JvmField
        val INFLATER: InsuranceContractBindingInflater = InsuranceContractBindingInflater()
    }
}
