// barcode.Modifier2: ZXing's Writer as app/handler2/CompositeHandler.kt implements it.
package barcode

import com.google.zxing.BarcodeFormat
import grid.GridMatrix

interface Modifier2 {
    fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<Any?, Any?>): GridMatrix
}
