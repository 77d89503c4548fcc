// R8's outlined Parcel steps that the app's Parcelable classes call on util.ParcelUtils (one object with graphql's
// helpers in util.kt, which implements this interface): a presence flag before a value, a list's size before its
// elements, one element read through a creator. Only the members that built files call.
package util

import android.os.Parcel
import android.os.Parcelable

interface ParcelHelpers {
    /** Writes [flag] (the presence marker) and then [value]. */
    fun writeFlagAndInt(dest: Parcel, flag: Int, value: Int) {
        dest.writeInt(flag)
        dest.writeInt(value)
    }
    fun writeFlaggedInt(dest: Parcel, flag: Int, value: Int) = writeFlagAndInt(dest, flag, value)
    fun writeIntWithMarker(dest: Parcel, flag: Int, value: Int) = writeFlagAndInt(dest, flag, value)
    fun writeBoxedInt(dest: Parcel, flag: Int, value: Int) = writeFlagAndInt(dest, flag, value)

    /** Writes the size of [list] and hands back its iterator, for the caller to write each element. */
    fun <E> writeSizeAndIterate(list: Collection<E>, dest: Parcel): Iterator<E> {
        dest.writeInt(list.size)
        return list.iterator()
    }
    fun <E> writeListHeader(list: Collection<E>, dest: Parcel): Iterator<E> = writeSizeAndIterate(list, dest)
    fun <E> writeListIterator(list: Collection<E>, dest: Parcel): Iterator<E> = writeSizeAndIterate(list, dest)
    fun <E> writeSize(list: Collection<E>, dest: Parcel): Iterator<E> = writeSizeAndIterate(list, dest)
    fun <E> startList(list: Collection<E>, dest: Parcel): Iterator<E> = writeSizeAndIterate(list, dest)
    fun <E> writeAndIterate(list: Collection<E>, dest: Parcel): Iterator<E> = writeSizeAndIterate(list, dest)
    fun <E> writeSizeAndIterator(list: Collection<E>, dest: Parcel): Iterator<E> = writeSizeAndIterate(list, dest)
    fun <E> iterateForParcel(list: Collection<E>, dest: Parcel): Iterator<E> = writeSizeAndIterate(list, dest)

    /** Writes [flag] (the presence marker), then the size of [list]; hands back its iterator. */
    fun <E> writeFlagAndSize(dest: Parcel, flag: Int, list: Collection<E>): Iterator<E> {
        dest.writeInt(flag)
        return writeSizeAndIterate(list, dest)
    }
    fun <E> writeFlaggedListHeader(dest: Parcel, flag: Int, list: Collection<E>): Iterator<E> = writeFlagAndSize(dest, flag, list)
    fun <E> writeListHeader(dest: Parcel, flag: Int, list: Collection<E>): Iterator<E> = writeFlagAndSize(dest, flag, list)
    fun <E> startNullableList(dest: Parcel, flag: Int, list: Collection<E>): Iterator<E> = writeFlagAndSize(dest, flag, list)
    fun <E> startList(dest: Parcel, flag: Int, list: Collection<E>): Iterator<E> = writeFlagAndSize(dest, flag, list)
    fun <E> beginList(dest: Parcel, flag: Int, list: Collection<E>): Iterator<E> = writeFlagAndSize(dest, flag, list)
    fun <E> writeListStart(dest: Parcel, flag: Int, list: Collection<E>): Iterator<E> = writeFlagAndSize(dest, flag, list)
    fun <E> writeHeaderAndIterate(dest: Parcel, flag: Int, list: Collection<E>): Iterator<E> = writeFlagAndSize(dest, flag, list)

    /** Reads one element with [creator] into [list]; returns the index after it. */
    fun <T> addFromParcel(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
    fun <T> readElements(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int =
        addFromParcel(creator, parcel, list, index, step)
}
