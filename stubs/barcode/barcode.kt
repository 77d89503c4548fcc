// Maps barcode: ZXing's BarcodeFormat and EncodeHintType, and its Writer (Modifier2) as app/handler2/CompositeHandler.kt implements it.
package barcode

import grid.GridMatrix

typealias BarcodeFormat = com.google.zxing.BarcodeFormat
typealias EncodeHintType = com.google.zxing.EncodeHintType

interface Modifier2 {
    fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<Any?, Any?>): GridMatrix
}
