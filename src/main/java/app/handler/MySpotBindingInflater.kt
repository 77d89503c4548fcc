/*
 * Adapts FragmentMySpotBinding.inflate to a three-argument function value, passing the inflater,
 * the optional parent and the attach flag straight through.
 */
package app.handler

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentMySpotBinding

object MySpotBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMySpotBinding {
    override fun invoke(
        param0: LayoutInflater,
        param1: ViewGroup?,
        param2: Boolean
    ): FragmentMySpotBinding {
        return FragmentMySpotBinding.inflate(param0, param1, param2)
    }
}
