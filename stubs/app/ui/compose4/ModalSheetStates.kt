// app.ui.compose4.m4: Material's ModalBottomSheetState under R8's name; b = its anchored-drag state, whose h (targetValue)
// the decompiled sheet code reads as a state (the served field is internal, so it is read through the state's own getter).
package app.ui.compose4

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class m4(@JvmField val state: ModalBottomSheetState) {
    @JvmField val b = Anchors(state)

    class Anchors(state: ModalBottomSheetState) {
        @JvmField val h: State<ModalBottomSheetValue> = derivedStateOf { state.targetValue }
    }
}
