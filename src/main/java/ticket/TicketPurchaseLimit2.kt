/*
 * Describes per-user purchase limits, which are an overall total, an optional per-set limit and a
 * list of Company2 entries, together with the title and message for the error dialog, and writes
 * them to an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must follow the
 * same field order: total, setLimit, the list as a count followed by its items, then the two
 * strings.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * ユーザ毎の購入制限.
 */
data class TicketPurchaseLimit2(
    /** ユーザ毎の購入制限. */
    val total: Int?,

    /** セット単位で適用. */
    val setLimit: Int? = null,

    /** ライン単位で適用. */
    val individual: List<Company2>,

    /** エラーダイアログタイトル. */
    val dialogTitle: String?,

    /** エラーダイアログメッセージ. */
    val dialogMessage: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TicketPurchaseLimit(" +
            "total=$total" +
            ", setLimit=$setLimit" +
            ", individual=$individual" +
            ", dialogTitle=$dialogTitle" +
            ", dialogMessage=$dialogMessage" +
        ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Int is written as a flag followed by the value: null writes only 0, while
        // 5 writes 1 and then 5. The reader checks the flag before it reads a value.
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        if (setLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(setLimit)
        }
        // 件数に続けて各要素を書き込む
        dest.writeInt(individual.size)
        for (item in individual) {
            // Each Company2 writes its own fields inline, so parcelableCreator<Company2>() must read back
            // exactly what this writes.
            item.writeToParcel(dest, flags)
        }
        dest.writeString(dialogTitle)
        dest.writeString(dialogMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketPurchaseLimit2> =
            object : Parcelable.Creator<TicketPurchaseLimit2> {
                override fun createFromParcel(`in`: Parcel): TicketPurchaseLimit2 {
                    val total = if (`in`.readInt() == 0) null else `in`.readInt()
                    val setLimit = if (`in`.readInt() == 0) null else `in`.readInt()
                    val size = `in`.readInt()
                    val individual = ArrayList<Company2>(size)
                    // Reads exactly size items. An empty list is written as a count of 0 and reads
                    // back as an empty ArrayList.
                    repeat(size) {
                        individual.add(parcelableCreator<Company2>().createFromParcel(`in`))
                    }
                    return TicketPurchaseLimit2(
                        total,
                        setLimit,
                        individual,
                        `in`.readString(),
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<TicketPurchaseLimit2?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
