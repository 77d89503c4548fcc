/*
 * Exposes ItemBottomSheetSpotForNoPlaceIdBinding.inflate as a function value that takes an
 * inflater, an optional parent and an attach flag, and returns the binding.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemBottomSheetSpotForNoPlaceIdBinding

object ItemBottomSheetSpotBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemBottomSheetSpotForNoPlaceIdBinding> {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToParent: Boolean): ItemBottomSheetSpotForNoPlaceIdBinding = ItemBottomSheetSpotForNoPlaceIdBinding.inflate(inflater, root, attachToParent)
}
