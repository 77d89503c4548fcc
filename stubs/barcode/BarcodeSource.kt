// barcode.BarcodeSource: ML Kit's barcode source interface (its internal, unpublished form) with the members that
// facilitymap/MapSearchPresenter.kt overrides: a plain stand-in.
package barcode

import android.graphics.Point
import android.graphics.Rect

interface BarcodeSource {
    fun getBoundingBox(): Rect?
    fun getCornerPoints(): Array<Point>?
    fun getRawValue(): String?
    fun getFormat(): Int
    fun getValueType(): Int
}
