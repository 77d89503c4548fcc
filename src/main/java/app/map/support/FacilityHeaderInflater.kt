/*
 * Function object that inflates the facility header binding for a bottom sheet. It passes the
 * inflater, optional parent and attach flag straight through.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemBottomSheetFaclityHeaderBinding

class FacilityHeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBottomSheetFaclityHeaderBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): ItemBottomSheetFaclityHeaderBinding =
        ItemBottomSheetFaclityHeaderBinding.inflate(
            layoutInflater,
            viewGroup,
            attachToRoot
        )

    companion object {
        // JvmField exposes the shared instance as a plain static field to Java callers.
        @JvmField
        val INFLATER: FacilityHeaderInflater = FacilityHeaderInflater()
    }
}
