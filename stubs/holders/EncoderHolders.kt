// holders.IntHolder, holders.DialogState: ZXing's data-matrix C40 and EDIFACT encoders as app/handler2/CompositeHandler.kt builds them (kind 9).
package holders

import datamatrix.EncodeState
import datamatrix.Encoder

class IntHolder(@JvmField val kind: Int) : Encoder {
    override fun encode(state: EncodeState) = EncodeState.encode(1, state)
}

class DialogState(@JvmField val kind: Int) : Encoder {
    override fun encode(state: EncodeState) = EncodeState.encode(4, state)
}
