/*
 * Exposes the bottom-sheet facility item binding's inflate method as a function value taking
 * inflater, parent and attach flag.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemBottomSheetFaclityForMainMapBinding

/** [ItemBottomSheetFaclityForMainMapBinding] の `inflate` 関数参照 */
object ItemFacilityBindingInflater
{
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> ItemBottomSheetFaclityForMainMapBinding =
        ItemBottomSheetFaclityForMainMapBinding::inflate
}
