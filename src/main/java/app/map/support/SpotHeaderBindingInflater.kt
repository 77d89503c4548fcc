/*
 * Inflates the spot header bottom-sheet item layout through data binding, as a function object
 * that fits where a (LayoutInflater, ViewGroup?, Boolean) to binding factory is expected.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.databinding.ItemBottomSheetSpotHeaderBinding

object SpotHeaderBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemBottomSheetSpotHeaderBinding> {
    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ItemBottomSheetSpotHeaderBinding {
        // attachToParent is passed through unchanged, so a true value needs a non-null parent.
        return DataBindingUtil.inflate(
            inflater,
            R.layout.item_bottom_sheet_spot_header,
            parent,
            attachToParent,
            null
        )
    }
}
