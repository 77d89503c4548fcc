// format.UsageInfo: ZXing's ByteMatrix (the data-matrix symbol's modules) under the names of app/handler2/CompositeHandler.kt.
package format

import com.google.zxing.qrcode.encoder.ByteMatrix

class UsageInfo(width: Int, height: Int, @Suppress("UNUSED_PARAMETER") kind: Int) {
    private val matrix = ByteMatrix(width, height)
    val width get() = matrix.width
    val height get() = matrix.height

    fun get(x: Int, y: Int): Byte = matrix.get(x, y)

    fun setModule(x: Int, y: Int, value: Boolean) = matrix.set(x, y, value)
}
