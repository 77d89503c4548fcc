// Maps datamatrix: ZXing's data-matrix encoder (its context through EncodeStateBridge, SymbolInfo, ErrorCorrection, the
// Text and X12 encoders) under the names of app/handler2/CompositeHandler.kt and app/ui6/FontCompatApi29Impl.kt.
package datamatrix

import com.google.zxing.datamatrix.encoder.EncodeStateBridge
import com.google.zxing.datamatrix.encoder.SymbolShapeHint

typealias EncodeState = EncodeStateBridge

/** ZXing's Encoder: encodes from the state's position on, and signals a change of mode through the state. */
interface SymbolEncoder {
    fun encode(state: EncodeState)
}

typealias Encoder = SymbolEncoder

/** The C40 family's Text (kind 0) and X12 (kind 1) encoders. */
class SubsetEncoder(private val kind: Int) : Encoder {
    override fun encode(state: EncodeState) = EncodeStateBridge.encode(if (kind == 0) 2 else 3, state)
}

/** ZXing's SymbolInfo under the writer's member names. */
class SymbolInfo private constructor(private val info: com.google.zxing.datamatrix.encoder.SymbolInfo) {
    val dataCapacity get() = info.dataCapacity
    val errorCodewords get() = info.errorCodewords
    val matrixWidth get() = info.matrixWidth
    val matrixHeight get() = info.matrixHeight
    val blockErrorCodewords get() = info.getErrorLengthForInterleavedBlock(1)

    fun blocks() = info.interleavedBlockCount

    fun blockDataCodewords(index: Int) = info.getDataLengthForInterleavedBlock(index)

    fun horizontalRegions() = info.symbolDataWidth / info.matrixWidth

    fun verticalRegions() = info.symbolDataHeight / info.matrixHeight

    companion object {
        fun lookup(dataCodewords: Int, shape: SymbolShapeHint) =
            SymbolInfo(com.google.zxing.datamatrix.encoder.SymbolInfo.lookup(dataCodewords, shape))
    }
}

object ErrorCorrection {
    /** The block sizes of error codewords that ECC 200 has generator polynomials for. */
    @JvmField
    val factorSets = intArrayOf(5, 7, 10, 11, 12, 14, 18, 20, 24, 28, 36, 42, 48, 56, 62, 68)

    /** The [count] error codewords of one block of [data]: ZXing's ECC 200 over a one-block symbol of that size. */
    fun encode(count: Int, data: String): String = com.google.zxing.datamatrix.encoder.ErrorCorrection.encodeECC200(
        data, com.google.zxing.datamatrix.encoder.SymbolInfo(false, data.length, count, 0, 0, 1)
    ).substring(data.length)
}
