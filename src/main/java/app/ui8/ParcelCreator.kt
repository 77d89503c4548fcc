package app.ui8

import android.graphics.Point
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * One creator for the text recognizer's parcels of this package; [kind] picks the type, read field by field as its
 * writeToParcel writes it. Only the kinds of the classes in the build are here.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        8 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var text: String? = null
            var bounds: Rect? = null
            var cornerPoints: List<Point>? = null
            var language: String? = null
            var confidence = 0f
            var angle = 0f
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> text = SafeParcelReader.createString(parcel, header)
                    2 -> bounds = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR)
                    3 -> cornerPoints = SafeParcelReader.createTypedList(parcel, header, Point.CREATOR)
                    4 -> language = SafeParcelReader.createString(parcel, header)
                    5 -> confidence = SafeParcelReader.readFloat(parcel, header)
                    6 -> angle = SafeParcelReader.readFloat(parcel, header)
                    // field 7, the symbols: no file holds the symbol parcel, so its list is skipped
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            TextElement(text, bounds, cornerPoints, language, confidence, angle, null)
        }
        else -> throw IllegalArgumentException("no parcelable of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        8 -> arrayOfNulls<TextElement>(size)
        else -> throw IllegalArgumentException("no parcelable of kind $kind")
    } as Array<T?>
}
