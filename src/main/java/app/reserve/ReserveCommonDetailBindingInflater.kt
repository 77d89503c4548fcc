/*
 * Function object that inflates the common detail layout's binding, passing the inflater, optional
 * parent and attach flag straight through, so it fits wherever a three-argument inflate function
 * is expected.
 */
package app.reserve

import android.view.LayoutInflater
import android.view.ViewGroup

import ui.binding.FragmentReserveCommonDetailBinding

object ReserveCommonDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentReserveCommonDetailBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentReserveCommonDetailBinding {
        return FragmentReserveCommonDetailBinding.inflate(p1, p2, p3)
    }
}
