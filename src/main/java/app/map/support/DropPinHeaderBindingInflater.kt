/*
 * Holds an inflate function for the drop-pin bottom-sheet header binding, so inflation can be
 * passed around as a value.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemBottomSheetDropPinHeaderBinding

val DropPinHeaderBindingInflater =
    { layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attached: Boolean ->
        ItemBottomSheetDropPinHeaderBinding.inflate(layoutInflater, viewGroup, attached)
    }
