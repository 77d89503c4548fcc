// adoverlay: stand-in for the ads SDK's overlay launch parcel that ticket.ParcelCreator (kind 27) reads; it
// writes the field-numbered layout that case reads.
package adoverlay

import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.core2.ParcelWriter as P
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W

class OverlayParams(
    @JvmField val packageName: String?, @JvmField val productName: String?, @JvmField val memberIdentifier: String?,
    @JvmField val field5: String?, @JvmField val field6: String?, @JvmField val clientPlatform: String?,
    @JvmField val custom: String?, @JvmField val intent: Intent?, @JvmField val binder: IBinder?,
    @JvmField val flag: Boolean,
) : AbstractSafeParcelable(), pd.c_2 {
    // The launcher fields as the SDK reads them (fields 3 to 7, 9 and 11); no result listener comes over the binder.
    override fun getZzb(): String? = productName
    override fun getZzc(): String? = memberIdentifier
    override fun getZzd(): String? = field5
    override fun getZze(): String? = field6
    override fun getZzf(): String? = clientPlatform
    override fun getZzh(): Intent? = intent
    override fun getZzi(): pd.h_2? = null
    override fun getZzj(): Boolean = flag

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = W.beginObjectHeader(dest)
        listOf(packageName, productName, memberIdentifier, field5, field6, clientPlatform, custom)
            .forEachIndexed { i, s -> P.writeString(dest, i + 2, s) }
        P.writeParcelable(dest, 9, intent, flags)
        P.writeBinder(dest, 10, binder)
        W.writeBoolean(dest, 11, flag)
        W.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OverlayParams> = ticket.ParcelCreator(27)
    }
}
