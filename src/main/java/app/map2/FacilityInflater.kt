package app.map2

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.ItemBottomSheetFaclityBinding

/**
 * Hands the facility binding's inflate to code that expects an inflate function.
 */
object FacilityInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBottomSheetFaclityBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemBottomSheetFaclityBinding = ItemBottomSheetFaclityBinding.inflate(
        inflater,
        parent,
        attachToParent
    )
}
