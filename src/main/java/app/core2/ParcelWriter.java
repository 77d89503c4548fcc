/*
 * Writes tagged fields into a Parcel. Fixed-size values get one header int, with the field id in
 * the low 16 bits and the byte size in the high 16 bits. Variable-size values get a header with
 * all high bits set, then a length slot that is filled in after the payload is written. Each
 * reserveLengthPrefix call must be paired with finishLengthPrefix, using the position it returned.
 * Object-typed values that are null are omitted entirely, with no header, while primitive values
 * are always written.
 */
package app.core2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelWriter {
    public static final int NONE = 0;

    /**
     * Opens an outer length-prefixed section under a fixed id; the returned position must be
     * passed to endHeader once every field has been written.
     */
    public static int beginHeader(Parcel parcel) {
        return reserveLengthPrefix(parcel, 20293);
    }

    public static void endHeader(Parcel parcel, int i) {
        finishLengthPrefix(parcel, i);
    }

    public static void writeBundle(Parcel parcel, int i, Bundle bundle) {
        // A null bundle writes nothing, not even a header, so the field is simply absent from the
        // parcel.
        if (bundle == null) {
            return;
        }
        int reserveLengthPrefix = reserveLengthPrefix(parcel, i);
        parcel.writeBundle(bundle);
        finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    public static void writeByte(Parcel parcel, int size, byte b) {
        // The byte is widened to an int and declared as 4 bytes, matching the int the parcel
        // actually stores.
        writeTagHeader(parcel, size, 4);
        parcel.writeInt(b);
    }

    public static void writeByteArray(Parcel parcel, int i, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int reserveLengthPrefix = reserveLengthPrefix(parcel, i);
        parcel.writeByteArray(bytes);
        finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    public static void writeByteArrays(Parcel parcel, int id, byte[][] byteArrays) {
        if (byteArrays == null) {
            return;
        }
        int reserveLengthPrefix = reserveLengthPrefix(parcel, id);
        int arraySize = byteArrays.length;
        // The array count goes first, then each inner array in order, all inside one
        // length-prefixed section.
        parcel.writeInt(arraySize);
        for(int i = 0; i < arraySize; i++) {
            byte[] byteArray = byteArrays[i];
            parcel.writeByteArray(byteArray);
        }
        finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    public static void writeDouble(Parcel parcel, int i, double d) {
        writeTagHeader(parcel, i, 8);
        parcel.writeDouble(d);
    }

    public static void writeFloat(Parcel outParcel, int i, float f) {
        writeTagHeader(outParcel, i, 4);
        outParcel.writeFloat(f);
    }

    public static void writeFloatObject(Parcel parcel, int i, Float f) {
        if (f == null) {
            return;
        }
        writeTagHeader(parcel, i, 4);
        parcel.writeFloat(f);
    }

    public static void writeBinder(Parcel parcel, int i, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int reserveLengthPrefix = reserveLengthPrefix(parcel, i);
        parcel.writeStrongBinder(iBinder);
        finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    public static void writeInt(Parcel parcel, int i, int i2) {
        writeTagHeader(parcel, i, 4);
        parcel.writeInt(i2);
    }

    public static void writeIntArray(Parcel parcel, int i, int[] iArr) {
        if (iArr == null) {
            return;
        }
        int reserveLengthPrefix = reserveLengthPrefix(parcel, i);
        parcel.writeIntArray(iArr);
        finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    /**
     * Each element is unboxed, so a null element throws NullPointerException after the header and
     * count have already been written.
     */
    public static void writeIntList(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int reserveLengthPrefix = reserveLengthPrefix(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            parcel.writeInt(((Integer) list.get(i2)).intValue());
        }
        finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    public static void writeIntObject(Parcel parcel, int i, Integer num) {
        if (num == null) {
            return;
        }
        writeTagHeader(parcel, i, 4);
        parcel.writeInt(num.intValue());
    }

    public static void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable == null) {
            return;
        }
        int reserveLengthPrefix = reserveLengthPrefix(parcel, i);
        parcelable.writeToParcel(parcel, i2);
        finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    public static void writeString(Parcel parcel, int i, String str) {
        if (str == null) {
            return;
        }
        int reserveLengthPrefix = reserveLengthPrefix(parcel, i);
        parcel.writeString(str);
        finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    public static void writeStringArray(Parcel parcel, int i, String[] strArr) {
        if (strArr == null) {
            return;
        }
        int reserveLengthPrefix = reserveLengthPrefix(parcel, i);
        parcel.writeStringArray(strArr);
        finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    public static void writeStringList(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int reserveLengthPrefix = reserveLengthPrefix(parcel, i);
        parcel.writeStringList(list);
        finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    public static void writeParcelableArray(Parcel parcel, int size, Parcelable[] parcelables, int writeFlags) {
        int startPosition;
        if (parcelables == null) {
            return;
        }
        int headerPosition = reserveLengthPrefix(parcel, size);
        int length = parcelables.length;
        parcel.writeInt(length);
        // Each present element is written as its byte length followed by its content, while a null
        // element is written as a single 0.
        for (int i = 0; i < length; i++) {
            Parcelable parcelable = parcelables[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                startPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int contentStartPos = parcel.dataPosition();
                parcelable.writeToParcel(parcel, writeFlags);
                // headerPosition temporarily holds the element's end position and is restored from
                // finished, so the final finishLengthPrefix still receives the section start; the
                // size parameter is likewise reused for the element length.
                int finished = headerPosition;
                headerPosition = parcel.dataPosition();
                parcel.setDataPosition(startPosition);
                size = headerPosition - contentStartPos;
                parcel.writeInt(size);
                parcel.setDataPosition(headerPosition);
                headerPosition = finished;
            }
        }
        finishLengthPrefix(parcel, headerPosition);
    }

    public static void writeParcelableList(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }

        int reserveLengthPrefix = reserveLengthPrefix(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // The 1 written here is only a placeholder: once the element has been written, the
                // code seeks back and overwrites it with the content length. An element starting
                // at 200 that ends at 228 has 24 stored at 200.
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishLengthPrefix(parcel, reserveLengthPrefix);
    }

    // Packs the field id into the low 16 bits and the payload size into the high 16 bits.
    public static void writeTagHeader(Parcel parcel, int i, int i2) {
        parcel.writeInt((i2 << 16) | i);
    }

    // Writes a header with a placeholder length and returns the position after it.
    public static int reserveLengthPrefix(Parcel parcel, int i) {
        // ORing with -65536 sets all 16 high bits, marking the header as length-prefixed; id 3
        // becomes 0xFFFF0003. The zero after it is the length slot.
        parcel.writeInt(i | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Goes back and fills in the length reserved by reserveLengthPrefix.
    public static void finishLengthPrefix(Parcel parcel, int i) {
        // If reserveLengthPrefix returned 108 and the payload ends at 120, this writes 12 at 104
        // and then returns the position to 120 so that writing can continue.
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }
}
