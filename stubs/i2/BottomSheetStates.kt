// i2.g1_2: Material's BottomSheetState under R8's name; a = its anchored-drag state, whose g (currentValue) and h (targetValue)
// the decompiled sheet code reads as states (the served field is internal, so they are read through the state's own getters).
package i2

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class g1_2(@JvmField val state: BottomSheetState) {
    @JvmField val a = Anchors(state)

    class Anchors(state: BottomSheetState) {
        @JvmField val g: State<BottomSheetValue> = derivedStateOf { state.currentValue }
        @JvmField val h: State<BottomSheetValue> = derivedStateOf { state.targetValue }
    }
}
