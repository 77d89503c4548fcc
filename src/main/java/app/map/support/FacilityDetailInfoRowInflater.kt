/*
 * Inflates the facility detail info row layout through its generated view binding, as a function
 * object usable wherever a three-argument inflate function is expected.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemFacilityDetailInfoRowBinding

public object FacilityDetailInfoRowInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemFacilityDetailInfoRowBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemFacilityDetailInfoRowBinding =
        ItemFacilityDetailInfoRowBinding.inflate(
            inflater,
            parent,
            attachToParent,
        )
}
