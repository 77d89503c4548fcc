// app.core2.ParcelReader: Play services' SafeParcelReader (play-services-basement) under the names the app's merged
// parcel creators call; only the members that built files call.
package app.core2

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

object ParcelReader {
    /** Reads the object header; returns the end position of the object's fields. */
    fun readHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)
    fun finishHeader(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)
    fun skipUnknownField(parcel: Parcel, header: Int) = SafeParcelReader.skipUnknownField(parcel, header)
    fun readString(parcel: Parcel, header: Int): String? = SafeParcelReader.createString(parcel, header)
    fun readInt(parcel: Parcel, header: Int): Int = SafeParcelReader.readInt(parcel, header)
    fun readBoolean(parcel: Parcel, header: Int): Boolean = SafeParcelReader.readBoolean(parcel, header)
    fun readBinder(parcel: Parcel, header: Int): IBinder? = SafeParcelReader.readIBinder(parcel, header)
    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    fun validateObjectHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)
    fun ensureAtEnd(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)
    fun checkHeaderEnd(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)
    fun skipField(parcel: Parcel, header: Int) = SafeParcelReader.skipUnknownField(parcel, header)
    fun createString(parcel: Parcel, header: Int): String? = SafeParcelReader.createString(parcel, header)
    fun readStringField(parcel: Parcel, header: Int): String? = SafeParcelReader.createString(parcel, header)
    fun readStringList(parcel: Parcel, header: Int): ArrayList<String>? = SafeParcelReader.createStringList(parcel, header)
    fun readLong(parcel: Parcel, header: Int): Long = SafeParcelReader.readLong(parcel, header)
    fun readLongField(parcel: Parcel, header: Int): Long = SafeParcelReader.readLong(parcel, header)
    fun readIntField(parcel: Parcel, header: Int): Int = SafeParcelReader.readInt(parcel, header)
    fun readByte(parcel: Parcel, header: Int): Byte = SafeParcelReader.readByte(parcel, header)
    fun readBooleanField(parcel: Parcel, header: Int): Boolean = SafeParcelReader.readBoolean(parcel, header)
    fun readFloatObject(parcel: Parcel, header: Int): Float? = SafeParcelReader.readFloatObject(parcel, header)
    fun readFloatObjectField(parcel: Parcel, header: Int): Float? = SafeParcelReader.readFloatObject(parcel, header)
    fun readBundleField(parcel: Parcel, header: Int): Bundle? = SafeParcelReader.createBundle(parcel, header)
    fun readByteArrayField(parcel: Parcel, header: Int): ByteArray? = SafeParcelReader.createByteArray(parcel, header)
    fun <T : Parcelable> readParcelableField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)
    fun <T> readTypedListField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, header, creator)

    /** A list of values written with Parcel.writeList, read with this class's loader. */
    fun readListField(parcel: Parcel, header: Int): ArrayList<*> =
        ArrayList<Any?>().also { SafeParcelReader.readList(parcel, header, it, ParcelReader::class.java.classLoader) }

    /** The size that a field's header declares. */
    fun readSize(parcel: Parcel, header: Int): Int = SafeParcelReader.readSize(parcel, header)

    /** Fails unless a field of [size] bytes is the [expected] width. */
    fun checkSize(parcel: Parcel, size: Int, expected: Int) {
        if (size != expected) {
            throw SafeParcelReader.ParseException("Expected size $expected got $size (0x${Integer.toHexString(size)})", parcel)
        }
    }
    fun ensureSize(parcel: Parcel, size: Int, expected: Int) = checkSize(parcel, size, expected)
}
