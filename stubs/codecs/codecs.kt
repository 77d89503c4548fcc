// codecs.MultiEncoder: ZXing's data-matrix Base 256 encoder as app/handler2/CompositeHandler.kt builds it (kind 9).
package codecs

import datamatrix.EncodeState
import datamatrix.Encoder

class MultiEncoder(@JvmField val kind: Int) : Encoder {
    override fun encode(state: EncodeState) = EncodeState.encode(5, state)
}
