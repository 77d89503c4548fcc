// Maps encoding.EncoderRules onto ZXing's data-matrix HighLevelEncoder helpers (through EncodeStateBridge, in ZXing's package).
package encoding

import com.google.zxing.datamatrix.encoder.EncodeStateBridge

object EncoderRules {
    fun isDigit(ch: Char) = EncodeStateBridge.isDigit(ch)

    fun isExtendedAscii(ch: Char) = EncodeStateBridge.isExtendedAscii(ch)

    fun lookAhead(startpos: Int, currentMode: Int, msg: CharSequence) = EncodeStateBridge.lookAhead(startpos, currentMode, msg)
}
