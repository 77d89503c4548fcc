/*
 * A singleton function object that inflates the facility row layout into its binding, so it can be
 * passed wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected, as MultiTypeAdapter
 * takes it.
 */
package app.map2

import android.view.LayoutInflater
import android.view.ViewGroup
import jp.co.toyota.myroute.R
import ui.binding.ItemBottomSheetFaclityBinding

object FacilityInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBottomSheetFaclityBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemBottomSheetFaclityBinding =
        p6.k.j(inflater, R.layout.item_bottom_sheet_faclity, parent, attachToParent, null) as ItemBottomSheetFaclityBinding
}
