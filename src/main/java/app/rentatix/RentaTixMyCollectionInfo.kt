/*
 * Bundles a collection id with an optional ticket, an optional coupon and a not-found flag,
 * parcelling them in a fixed order. Each optional object is preceded by an int presence flag, 0
 * for null and 1 for present, and the creator reads that flag before deciding whether to decode
 * the object.
 */
package app.rentatix

import android.os.Parcel
import android.os.Parcelable
import app.galdebex.ParcelCreator
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import ticket.Coupon
import kotlinx.parcelize.parcelableCreator

data class RentaTixMyCollectionInfo(
    val collectionId: String?="",
    val ticket: Ticket? =null,
    val coupon: Coupon?= null,
    val notFoundContentFlg: String?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(collectionId)
        if (ticket == null) {
            writeInt(0)
        } else {
            writeInt(1)
            ticket.writeToParcel(this, flags)
        }
        if (coupon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            coupon.writeToParcel(this, flags)
        }
        writeString(notFoundContentFlg)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR : Parcelable.Creator<RentaTixMyCollectionInfo> = ParcelCreator { source ->
            source.run {
                RentaTixMyCollectionInfo(

                    readString(),
                    if (readInt() == 0) null else {
                        // Ticket's creator is looked up with parcelableCreator, while Coupon uses
                        // its own CREATOR; both continue reading from the same parcel position.
                        parcelableCreator<Ticket>().createFromParcel(this)
                    },
                    if (readInt() == 0) null else {
                        Coupon.CREATOR.createFromParcel(this)
                    },
                    readString()

                )
            }
        }
    }

}
