/*
 * Wraps the binding's static inflate call as a function object, so it can be handed to
 * MultiTypeAdapter wherever an inflater function is expected.
 */
package app.reservation

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.ItemBikeSharePortInfoBottomSheetBinding

object BikeSharePortInfoInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBikeSharePortInfoBottomSheetBinding {
    override operator fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBikeSharePortInfoBottomSheetBinding =
        ItemBikeSharePortInfoBottomSheetBinding.inflate(layoutInflater, parent, attachToParent)
}
