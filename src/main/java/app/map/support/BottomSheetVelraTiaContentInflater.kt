/*
 * Inflates the bottom sheet content item layout through its generated view binding, as a function
 * object that can be passed wherever a three-argument inflate function is expected.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemBottomSheetVelraTiaContentBinding

public object BottomSheetVelraTiaContentInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBottomSheetVelraTiaContentBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemBottomSheetVelraTiaContentBinding =
        ItemBottomSheetVelraTiaContentBinding.inflate(
            inflater,
            parent,
            attachToParent,
        )
}
