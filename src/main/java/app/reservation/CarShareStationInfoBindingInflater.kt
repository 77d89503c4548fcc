/*
 * Exposes the generated inflate of the car share station info bottom sheet item binding as a
 * single function object, passing inflater, parent and attach flag straight through.
 */
package app.reservation

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemCarShareStationInfoBottomSheetBinding

object CarShareStationInfoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCarShareStationInfoBottomSheetBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): ItemCarShareStationInfoBottomSheetBinding = ItemCarShareStationInfoBottomSheetBinding.inflate(inflater, container, attachToParent)
}
