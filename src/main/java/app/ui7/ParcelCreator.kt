/*
 * Rebuilds the barcode result and the parcels nested in it from a Parcel. createFromParcel checks
 * the object header and reads every field into a map keyed by field id, picking each reader from
 * the pair of this creator's kind and that id. It then builds the class that the kind names from
 * that map. Nested parcels (kinds 5, 6, 12 and 14 under kind 10) are read through their classes'
 * CREATOR fields, and newArray gives a typed array for the same five kinds.
 */
package app.ui7

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * One creator for the barcode parcels of this package; [kind] picks the type, read field by field as its writeToParcel
 * writes it. Only the kinds of the classes in the build are here; the detail parcels that no file gives are skipped.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // The returned end is the position just past this object, and the loop below reads fields
        // until it reaches it.
        val end = SafeParcelReader.validateObjectHeader(parcel)
        // A field id seen twice keeps its last value, and an id never seen reads back as null when
        // the object is built.
        val fields = HashMap<Int, Any?>()
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            val id = SafeParcelReader.getFieldId(header)
            // Example: for kind 6, id 4 reads an Int and id 2 a String; for kind 5, id 4 matches
            // no branch, so its bytes are skipped and null is stored.
            fields[id] = when (kind to id) {
                10 to 2, 10 to 5, 6 to 4 -> SafeParcelReader.readInt(parcel, header)
                10 to 6 -> SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR)
                10 to 10 -> SafeParcelReader.createParcelable(parcel, header, StringIntTriple.CREATOR)
                10 to 11 -> SafeParcelReader.createParcelable(parcel, header, StringPair.CREATOR)
                10 to 13 -> SafeParcelReader.createParcelable(parcel, header, AdRequestParcel.CREATOR)
                10 to 14 -> SafeParcelReader.createParcelable(parcel, header, ClientInfoParcel.CREATOR)
                10 to 16 -> SafeParcelReader.createByteArray(parcel, header)
                10 to 17 -> SafeParcelReader.readBoolean(parcel, header)
                10 to 18 -> SafeParcelReader.readDouble(parcel, header)
                14 to 7 -> SafeParcelReader.createStringArray(parcel, header)
                10 to 3, 10 to 4, 5 to 2, 5 to 3, 6 to 2, 6 to 3, 12 to 2, 12 to 3, 12 to 4, 12 to 5, 12 to 6, 14 to 3, 14 to 4 ->
                    SafeParcelReader.createString(parcel, header)
                else -> null.also { SafeParcelReader.skipUnknownField(parcel, header) }
            }
        }
        // Throws when the reads did not stop exactly at the end the header gave.
        SafeParcelReader.ensureAtEnd(parcel, end)
        // An unknown kind still reads and skips every field before it throws here.
        return when (kind) {
            5 -> StringPair(fields[2] as String?, fields[3] as String?)
            // A missing field 4 gives 0, not null.
            6 -> StringIntTriple(fields[2] as String?, fields[3] as String?, fields[4] as Int? ?: 0)
            // The null arguments take no value from the parcel, and missing primitive fields fall
            // back to 0, false and 0.0.
            10 -> BarcodeResult(
                fields[2] as Int? ?: 0, fields[3] as String?, fields[4] as String?, fields[5] as Int? ?: 0,
                fields[6] as Array<Point>?, null, null, null, fields[10] as StringIntTriple?, fields[11] as StringPair?, null,
                fields[13] as AdRequestParcel?, fields[14] as ClientInfoParcel?, null, fields[16] as ByteArray?,
                fields[17] as Boolean? ?: false, fields[18] as Double? ?: 0.0,
            )
            12 -> AdRequestParcel(
                fields[2] as String?, fields[3] as String?, fields[4] as String?, fields[5] as String?, fields[6] as String?, null, null,
            )
            14 -> ClientInfoParcel(null, fields[3] as String?, fields[4] as String?, null, null, fields[7] as Array<String>?, null)
            else -> throw IllegalArgumentException("no parcelable of kind $kind")
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        5 -> arrayOfNulls<StringPair>(size)
        6 -> arrayOfNulls<StringIntTriple>(size)
        10 -> arrayOfNulls<BarcodeResult>(size)
        12 -> arrayOfNulls<AdRequestParcel>(size)
        14 -> arrayOfNulls<ClientInfoParcel>(size)
        else -> throw IllegalArgumentException("no parcelable of kind $kind")
    } as Array<T?>
}
